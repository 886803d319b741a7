// Stand-in for a plain androidx.lifecycle.ViewModel made by the NewInstanceFactory role (renamed):
// only what this project calls.
package app.viewmodel;

public final class DefaultViewModel extends androidx.lifecycle.o0_2 {
}
