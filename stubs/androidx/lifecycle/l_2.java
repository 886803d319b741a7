// Stand-in for androidx.lifecycle.Lifecycle.Event (renamed): only what this project calls.
package androidx.lifecycle;

public enum l_2 {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
