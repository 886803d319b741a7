/*
 * Receives the AppLovin start callback and writes a single debug line under the "AppLovin" tag.
 */
package callbacks;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/** AppLovin's start callback; the interstitial is loaded by MainActivity2 itself, so it only logs. */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AppLovin", "SDK initialized");
    }
}
