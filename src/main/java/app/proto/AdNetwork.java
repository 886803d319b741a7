/*
 * Enumerates the mediated networks with their wire numbers. forNumber maps a number back by
 * scanning the constants, and MediationEntry uses a null result to keep unknown numbers aside as
 * unknown fields.
 */
package app.proto;

/**
 * Mediated ad network of a MediationEntry (field 1). The loaders switch on the ordinal, which is
 * also the wire number: 1 the SDK's own ads, 2 AdMob, 3 Facebook, 4 Chartboost, 5 InMobi,
 * 6 MoPub.
 */
public enum AdNetwork {
    UNKNOWN(0),
    HOUSE(1),
    ADMOB(2),
    FACEBOOK(3),
    CHARTBOOST(4),
    INMOBI(5),
    MOPUB(6);

    public final int number;

    AdNetwork(int number) {
        this.number = number;
    }

    /** The network with this wire number, or null for a number this version does not know. */
    public static AdNetwork forNumber(int number) {
        // Linear scan over seven constants: for example, 0 maps to UNKNOWN and 7 gives null.
        for (AdNetwork network : values()) {
            if (network.number == number) {
                return network;
            }
        }
        return null;
    }
}
