/*
 * Static helpers for server URLs: rewrite joins a host and a path with a single slash between
 * them, and check rejects null.
 */
package app.urls;

/**
 * Builds server URLs from a host (with scheme) and a path.
 */
public final class UrlRewriter {
    private UrlRewriter() {
    }

    /**
     * Joins host and path with exactly one slash between them.
     */
    public static String rewrite(String host, String path) {
        boolean hostSlash = host.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        // Example: ("a/", "/b") drops one slash to give "a/b", ("a", "b") inserts one to give
        // "a/b", and ("a/", "b") or ("a", "/b") are joined as they are.
        if (hostSlash && pathSlash) {
            return host + path.substring(1);
        }
        if (!hostSlash && !pathSlash) {
            return host + "/" + path;
        }
        return host + path;
    }

    /**
     * Throws a NullPointerException when the value is null.
     */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
