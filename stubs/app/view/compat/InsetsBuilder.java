// Stand-in for androidx.core.view.WindowInsetsCompat.Builder (renamed): only what this project
// calls. Builds empty insets.
package app.view.compat;

public final class InsetsBuilder {
    public WindowInsetsWrapper build() {
        WindowInsetsWrapper wrapper = new WindowInsetsWrapper();
        wrapper.impl = new InsetsImplBase(wrapper);
        return wrapper;
    }
}
