/*
 * Pairs one cached mediation config with its absolute expiry time in epoch milliseconds.
 */
package app.mediation;

import app.proto.MeasurementBatch;

public final class CachedConfig {
    public final MeasurementBatch config;
    public final long expiresAt;

    public CachedConfig(MeasurementBatch config, long expiresAt) {
        this.config = config;
        this.expiresAt = expiresAt;
    }
}
