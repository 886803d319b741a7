/*
 * Parses, prints and compares ad ids; toString writes the form that parse reads back.
 */
package app.api;

import java.io.Serializable;

/**
 * An ad id of the app: a number, and whether it is an interstitial id. Written as "i123" for
 * interstitial ids and "123" otherwise.
 */
public final class AdSource implements Serializable {
    public final int id;
    public final boolean isInterstitial;

    public AdSource(int id, boolean isInterstitial) {
        this.id = id;
        this.isInterstitial = isInterstitial;
    }

    /** Null for text that is not an ad id. */
    public static AdSource parse(String text) {
        if (text == null) {
            return null;
        }
        // For "i12" the prefix is dropped and 12 is parsed; "ix" or a bare "i" fails to parse and
        // gives null.
        boolean interstitial = text.startsWith("i");
        try {
            // parseInt also accepts a sign, so "-3" is a plain id of -3.
            return new AdSource(Integer.parseInt(interstitial ? text.substring(1) : text), interstitial);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdSource)) {
            return false;
        }
        AdSource other = (AdSource) o;
        // Both parts must agree: i7 and 7 are different ids.
        return id == other.id && isInterstitial == other.isInterstitial;
    }

    @Override
    public int hashCode() {
        // Equal ids hash alike: i7 gives 7 * 31 + 1 = 218 and plain 7 gives 217.
        return id * 31 + (isInterstitial ? 1 : 0);
    }

    @Override
    public String toString() {
        return (isInterstitial ? "i" : "") + id;
    }
}
