/*
 * Each constant carries the fixed code that a MediationRequest stores for that outcome.
 */
package app.mediation;

/**
 * Why a mediated ad did not load or show. code is what the request record keeps per network
 * (1 is a shown ad, 5 a show timeout, see BannerAd).
 */
public enum LoadError {
    NO_FILL(2),
    ERROR(3),
    TIMEOUT(4),
    ADAPTER_NOT_FOUND(6);

    public final int code;

    LoadError(int code) {
        this.code = code;
    }
}
