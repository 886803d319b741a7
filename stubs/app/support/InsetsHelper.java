// Stand-in for an optimizer-merged androidx.core holder class (renamed): only what this project calls.
// Kind 12 holds a WindowInsetsCompat builder; the animation role holds an AnimTarget.
package app.support;

import app.view.compat.InsetsBuilder;

public final class InsetsHelper {
    public final int kind;
    public final Object target;

    public InsetsHelper(int kind) {
        this.kind = kind;
        this.target = kind == 12 ? new InsetsBuilder() : null;
    }
}
