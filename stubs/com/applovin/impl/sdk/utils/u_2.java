// Stand-in for an obfuscated AppLovin SDK internal utility class (renamed): only what this project calls.
package com.applovin.impl.sdk.utils;

public final class u_2 {

    private u_2() {
    }

    /** The AppLovin SDK's own background hook; the stand-in has nothing to run. */
    public static void LG() {
    }
}
