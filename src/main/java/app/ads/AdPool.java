/*
 * Makes request holders: create builds one with a null extra, and build passes all three values to
 * a new AdHolder. formatter and entries are kept alongside and are not used by these methods.
 */
package app.ads;

import app.payload.AdHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the transport's request holders (the SDK server client, the ping and mediation loaders,
 * and the offerwall url). Keeps the list of entries the offerwall request reports.
 */
public final class AdPool {
    public final ListFormatter formatter = new ListFormatter();
    public final List entries = new ArrayList();

    public AdPool() {
    }

    public AdHolder create(k1.c0_2 message, String action) {
        return build(message, action, null);
    }

    public AdHolder build(k1.c0_2 message, String action, String extra) {
        return new AdHolder(message, action, extra);
    }
}
