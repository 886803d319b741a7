// Stand-in for androidx.core.widget.ListViewCompat (renamed): only what this project calls.
package scroll;

import android.view.View;
import android.widget.AbsListView;

public final class ScrollHelper {
    public static void scrollBy(View view, int y) {
        if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(y);
        } else {
            // The library takes only a ListView; any other view is moved here with its own
            // scrollBy.
            view.scrollBy(0, y);
        }
    }
}
