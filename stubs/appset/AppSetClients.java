// Stand-in for the static factory of play-services-appset's local app set client (obfuscated
// zzr.zzc): one local client per process.
package appset;

import android.content.Context;

public final class AppSetClients {
    private static AppSetIdHelper local;

    private AppSetClients() {
    }

    public static synchronized AppSetIdHelper create(Context context) {
        if (local == null) {
            local = new AppSetIdHelper(context.getApplicationContext());
        }
        return local;
    }
}
