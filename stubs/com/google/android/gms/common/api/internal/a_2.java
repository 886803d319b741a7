// Stand-in for com.google.android.gms.common.api.internal.ApiKey (play-services-base) under its
// obfuscated name: the key of one API's connection in the API manager.
package com.google.android.gms.common.api.internal;

public final class a_2 {
}
