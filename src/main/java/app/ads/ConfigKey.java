/*
 * Value key for cache lookups: equality and the hash use the same three fields, null-safe through
 * Objects, so equal keys always share a hash.
 */
package app.ads;

import app.messages.AdFormat;

/**
 * Key of a cached banner config: the ad format, the banner id and the analytics tag. Any of them
 * may be null, and two keys are equal when all three are.
 */
public final class ConfigKey {
    public final AdFormat format;
    public final Integer offset;
    public final String title;

    public ConfigKey(Integer id, String tag) {
        // The two-argument form leaves format null, so it never equals a key made with a non-null
        // format.
        this(null, id, tag);
    }

    public ConfigKey(AdFormat format, Integer id, String tag) {
        this.format = format;
        this.offset = id;
        this.title = tag;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof works here as an exact type check.
        if (!(o instanceof ConfigKey)) {
            return false;
        }
        ConfigKey other = (ConfigKey) o;
        return java.util.Objects.equals(format, other.format)
                && java.util.Objects.equals(offset, other.offset)
                && java.util.Objects.equals(title, other.title);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(format, offset, title);
    }
}
