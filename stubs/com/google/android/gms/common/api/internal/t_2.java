// Stand-in for a play-services-base sign-in connection helper under its obfuscated name: g holds the
// connection callbacks told of a failure.
package com.google.android.gms.common.api.internal;

public final class t_2 {
    public Object g;
}
