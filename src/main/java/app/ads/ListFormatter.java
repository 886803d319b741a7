/*
 * Turns a list into one comma-separated string.
 */
package app.ads;

import android.text.TextUtils;

import java.util.List;

/** Joins list entries with commas; null for an empty list when emptyAsNull is set. */
public final class ListFormatter {
    public String format(List entries, boolean emptyAsNull) {
        // Null and empty lists are treated alike; ["a", "b"] gives "a,b".
        if (entries == null || entries.isEmpty()) {
            return emptyAsNull ? null : "";
        }
        return TextUtils.join(",", entries);
    }
}
