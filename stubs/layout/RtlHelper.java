// Stand-in for Material's ViewUtils.isLayoutRtl (renamed): only what this project calls.
package layout;

import android.view.View;

public final class RtlHelper {
    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
