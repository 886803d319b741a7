// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, not served): the banner size
// AdMob hands a custom event. This project reads none of its members.
package com.google.android.gms.ads;

public final class AdSize {
}
