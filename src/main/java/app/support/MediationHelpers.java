/*
 * Two mediation helpers: reflective creation of an adapter by class name, and building the
 * Settings2 request that asks for an ad unit's mediation config.
 */
package app.support;

import android.util.Log;

import app.api.AdSource;
import app.messages.Settings2;

import k1.v_2;

/**
 * Mediation helpers: adapters found by class name, and the config request of an ad unit.
 */
public final class MediationHelpers {
    private MediationHelpers() {
    }

    /**
     * A new instance of the named class, or null when the class is not in the app (its network's
     * adapter is not included) or cannot be made.
     */
    public static Object instantiate(String className) {
        try {
            // Needs an accessible no-argument constructor. Any failure other than a missing class
            // is logged at INFO and turned into null.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (Throwable t) {
            Log.println(Log.INFO, "AppBrain", "Error creating " + className + ": " + t);
            return null;
        }
    }

    /**
     * The request of the mediation config of an ad unit: the kind (1 interstitial, 2 banner) and
     * the ad id; null without an ad unit.
     */
    public static Settings2 buildRequest(AdSource adSource, int kind) {
        if (adSource == null) {
            return null;
        }
        // The request is built from the Settings2 default instance: after d(), builder.b is edited
        // in place and then e() yields the result.
        v_2 builder = Settings2.DEFAULT_INSTANCE.p();
        builder.d();
        Settings2 request = (Settings2) builder.b;
        request.mode = kind;
        request.value = adSource.id;
        // 3 sets presence bits 1 and 2 together, one for each of the two fields assigned just
        // above.
        request.bitField |= 3;
        return (Settings2) builder.e();
    }
}
