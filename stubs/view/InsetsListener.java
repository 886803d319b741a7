// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (renamed): only what this project
// calls.
package view;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyInsets(View view, InsetsCompat insets);
}
