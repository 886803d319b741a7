// Stand-in for com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions
// (play-services-basement) under its obfuscated name: a(context) the local module version,
// c(context, forceStaging) the remote one.
package e2;

import android.content.Context;

public interface c_2 {
    int a(Context context);

    int c(Context context, boolean forceStaging);
}
