/*
 * A mutable record of one mediation request that MediationStats creates, stores and retires; the
 * record has no locking of its own, so callers rely on the MediationStats lock.
 */
package app.mediation;

import app.api.AdSource;
import app.data.AdUnitRef;

import java.util.ArrayList;

/**
 * The record of one mediation request: its ad unit and kind, the config label, what happened per
 * network (stats key and event code, in order) and whether the ad was loaded, shown, clicked and
 * closed. status 4 means the request is finished.
 */
public final class MediationRequest {
    public final String id;
    public final AdSource adSource;
    public final int kind;
    /**
     * Starts at 1; MediationStats.commit gives a meaning only to 4.
     */
    public int status = 1;
    public String label;
    /**
     * units and codes run in parallel: codes.get(i) belongs to units.get(i), and addFailure keeps
     * the two lists the same length.
     */
    public final ArrayList<AdUnitRef> units = new ArrayList<>();
    public final ArrayList<Integer> codes = new ArrayList<>();
    /**
     * Stays null until some network's ad has loaded.
     */
    public AdUnitRef loadedUnit;
    public boolean shown;
    public boolean clicked;
    public boolean closed;

    public MediationRequest(String id, AdSource adSource, int kind) {
        this.id = id;
        this.adSource = adSource;
        this.kind = kind;
    }

    /**
     * Adds an event of one network: a LoadError code or a show event code.
     */
    public final void addFailure(AdUnitRef unit, int code) {
        units.add(unit);
        codes.add(code);
    }
}
