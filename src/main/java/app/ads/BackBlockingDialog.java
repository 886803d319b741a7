/*
 * Full-screen translucent dialog tied to an AdDialogFragment. It swallows the back key while the
 * owner's controller reports its screen as active, and handles back normally otherwise.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;

public final class BackBlockingDialog extends Dialog {
	public final AdDialogFragment owner;
	
	public BackBlockingDialog(AdDialogFragment adDialogFragment, Activity activity) {
		super(activity, android.R.style.Theme_Translucent_NoTitleBar);
		owner = adDialogFragment;
	}
	
	@Override
	public final void onBackPressed() {
		if (!owner.controller.isScreenActive()) {
			super.onBackPressed();
		}
	}
}
