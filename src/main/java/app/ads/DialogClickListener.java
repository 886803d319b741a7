/*
 * Dialog button handler whose action depends on kind: kinds 0 and 1 record a click on the
 * ServerConfig target with false, and kind 2 or any other value opens a developer page from the
 * MainActivity2 target.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.messages.ServerConfig;
import app.util.AdUtils;
import com.miritec.stickmanarcher.MainActivity2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(kind){case 0:
                AdUtils.recordClick(((ServerConfig)target),false);
                break;case 1:
                AdUtils.recordClick((ServerConfig) target, false);
                break;
                // The store app's market link is tried first; if no activity can handle it, the
                // same page is opened as a web link.
                case 2:default:  try {
                ((MainActivity2)target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=1000000000000000000")));
            } catch (ActivityNotFoundException ignored) {
                ((MainActivity2) target)
                        .startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/dev?id=1000000000000000000")));
            }

        }

    }
    public final int kind;
    public final Object target;
    public DialogClickListener(Object target, int kind) {this.kind=kind;this.target=target;}
}
