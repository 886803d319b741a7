/*
 * Process-wide static state shared by callers: a cache map, a pending set and a last id.
 */
package app.ads;

import java.util.HashMap;
import java.util.HashSet;

public abstract class SharedRegistry {
    public static final HashMap cache = new HashMap();
    public static final HashSet pending = new HashSet();
    public static Integer lastId;
}
