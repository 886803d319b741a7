// Stand-in for com.android.installreferrer.api.ReferrerDetails (obfuscated use): the install
// referrer and its two timestamps in seconds.
package app.data;

public final class ReferrerDetails {
    public final String referrer;
    public final int clickTimestamp;
    public final int installBeginTimestamp;

    public ReferrerDetails(String referrer, int clickTimestamp, int installBeginTimestamp) {
        this.referrer = referrer;
        this.clickTimestamp = clickTimestamp;
        this.installBeginTimestamp = installBeginTimestamp;
    }
}
