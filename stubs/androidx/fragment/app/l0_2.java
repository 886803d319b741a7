// Stand-in for androidx.fragment.app.FragmentManagerViewModel (renamed): only what this project calls.
package androidx.fragment.app;

public final class l0_2 extends androidx.lifecycle.o0_2 {
    public final boolean stateAutomaticallySaved;

    public l0_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
