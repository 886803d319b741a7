// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin SDK, not served here): handed to the init
// listener; carries nothing.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
