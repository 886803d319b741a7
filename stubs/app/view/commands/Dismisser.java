// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand (renamed): only what this
// project calls.
package app.view.commands;

import android.view.View;

public interface Dismisser {
    boolean dismissView(View view);
}
