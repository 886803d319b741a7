// Stand-in for androidx.activity.ComponentActivity internals (renamed): only what this project calls.
package androidx.activity;

import android.app.Activity;

public class m_2 extends Activity {
    /** Fully drawn reporter. */
    public final p_2 i_3 = new p_2();

    /** The base onBackPressed, which throws the library's known errors when called too late. */
    public static void i(m_2 activity) {
        activity.onBackPressed();
    }
}
