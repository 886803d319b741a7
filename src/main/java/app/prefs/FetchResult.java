/*
 * Holds the downloaded body bytes, or null when a fetch produced no data.
 */
package app.prefs;

public final class FetchResult {
    public final byte[] data;

    public FetchResult(byte[] bytes) {
        this.data = bytes;
    }
}
