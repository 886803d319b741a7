// Stand-in for DynamiteModule's per-thread state (play-services-basement, obfuscated): a holds the
// cursor of a module version lookup made on this thread.
package e2;

import android.database.Cursor;

public final class i_2 {
    public Cursor a;
}
