// Stand-in for the Play Core review client type (com.google.android.play:review internals, renamed): the type
// that the review manager wraps (WrappedHelper mode 22). ReviewService is the one implementation.
package callback;

public interface ResultCallback {
}
