/*
 * Holds the indicator and content views; finishLoading hides the indicator only when one is set,
 * and leaves contentView and loaded untouched.
 */
package ads;

import android.view.View;

/**
 * A content view behind a loading indicator, as TaskRunner role 12 drives it (nothing in the SDK builds that
 * role): finishLoading hides the indicator, then the content is shown.
 */
public class ProgressView {
    public View progressView;
    public View contentView;
    public boolean loaded;

    public void finishLoading() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
