// Stand-in for androidx.fragment.app.FragmentActivity (renamed): only what this project calls.
package androidx.fragment.app;

public class u_2 extends androidx.activity.m_2 {
}
