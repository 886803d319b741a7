// Stand-in for com.google.android.gms.common.api.internal.RemoteCall (play-services-base) under its
// obfuscated name: marks an API call body. No member of it is called here.
package com.google.android.gms.common.api.internal;

public interface i_2 {
}
