// Stand-in for androidx.core.view.WindowInsetsAnimationCompat (renamed): only what this project
// calls.
package app.view.compat;

public final class AnimatedHolder {
    public final State state = new State();

    /** The animation's progress holder. */
    public static final class State {
        public float progress;

        public void setProgress(float progress) {
            this.progress = progress;
        }
    }
}
