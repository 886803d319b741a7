/*
 * Accumulates encoded key-value pairs into a URL query string: the first pair opens with '?' and
 * later pairs are joined with '&'.
 */
package app.util;

import android.net.Uri;

/**
 * Builds the query part of an SDK URL: "?k1=v1&k2=v2", encoded; "" while empty.
 */
public final class QueryBuilder {
    public final int kind;
    private final StringBuilder query = new StringBuilder();

    /**
     * The kind is the optimizer's merged-class kind; 26 is the only one in this tree.
     */
    public QueryBuilder(int kind) {
        this.kind = kind;
    }

    public final QueryBuilder add(String key, String value) {
        // Uri.encode escapes both key and value, so add("q", "a b").add("n", "1") gives
        // "?q=a%20b&n=1".
        query.append(query.length() == 0 ? '?' : '&').append(Uri.encode(key)).append('=').append(Uri.encode(value));
        return this;
    }

    @Override
    public final String toString() {
        return query.toString();
    }
}
