// Stand-in for the static factory of play-services-appset's local app set client (obfuscated
// zzr.zzc): one local client per application context.
package appset;

import android.content.Context;

public final class AppSetClients {
    private static AppSetIdHelper local;

    private AppSetClients() {
    }

    public static synchronized AppSetIdHelper create(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (local == null || local.context != app) {
            local = new AppSetIdHelper(app);
        }
        return local;
    }
}
