/*
 * A singleton cache that answers whether an ad unit appears in the "medadids" setting. isListed
 * rebuilds the set from StatsStore whenever SharedState.instance.remSetLutTime differs from the
 * value it saw last time, then checks membership.
 */
package app.mediation;

import app.api.AdSource;
import app.ads.SharedState;
import app.ads.StatsStore;

import java.util.HashSet;

/**
 * Ad units parsed from the space-separated "medadids" setting. Tokens AdSource.parse rejects are
 * dropped, and a null unit is never listed.
 */
public final class MediatedAdIds {
    public static final MediatedAdIds INSTANCE = new MediatedAdIds();

    public long configVersion;
    /**
     * A raw set of parsed AdSource values; whether a unit is found depends on AdSource's equals
     * and hashCode.
     */
    public final HashSet adIds = new HashSet<>();

    /**
     * Synchronized, so a rebuild and a lookup never overlap and no caller sees a half-built set.
     */
    public final synchronized boolean isListed(AdSource adUnit) {
        if (adUnit == null) {
            return false;
        }
        final long remSetLutTime = SharedState.instance.remSetLutTime;
        // The set is rebuilt only when remSetLutTime changes, and a missing setting leaves it
        // empty.
        if (configVersion != remSetLutTime) {
            configVersion = remSetLutTime;
            adIds.clear();
            final String string = StatsStore.getString("medadids", null);
            if (string != null) {
                String[] split;
                // The setting is split on single spaces: "a b" gives two tokens, and two spaces in
                // a row give an empty token that is left to AdSource.parse.
                for (int length = (split = string.split(" ")).length, i = 0; i < length; ++i) {
                    final AdSource parse = AdSource.parse(split[i]);
                    if (parse != null) {
                        this.adIds.add(parse);
                    }
                }
            }
        }
        return this.adIds.contains(adUnit);
    }
}
