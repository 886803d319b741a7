// Stand-in for com.google.android.gms.common.Feature (play-services-basement) under its renamed name:
// an optional API feature of Google Play services, by name and version.
package app.features;

public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
