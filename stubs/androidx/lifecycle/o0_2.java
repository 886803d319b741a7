// Stand-in for androidx.lifecycle.ViewModel (renamed): only what this project calls.
package androidx.lifecycle;

public abstract class o0_2 {
}
