package ads.mediation;

import com.google.android.gms.ads.AdListener;

/**
 * Declares no overrides, so every ad event keeps the base AdListener behavior.
 */
public final class MediationAdListener extends AdListener {
}
