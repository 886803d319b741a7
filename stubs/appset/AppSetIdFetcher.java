// Stand-in for the Google Play services app set client of play-services-appset (obfuscated zzl, a
// GoogleApi over the AppSet service). The AppSet service is an outside service of Google Play
// services: here it answers from the settings below, which a test sets. As in the real client,
// without usable Google Play services (availability below version 212800000) the task fails with
// ApiException status 17 (API not connected), so the caller's fallback runs.
package appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.api.StatusException;
import availability.ApiAvailability;

public final class AppSetIdFetcher implements AppSetIdClient {
    /** Minimum Google Play services version with the AppSet API. */
    public static final int MIN_VERSION = 212800000;

    /** The id the Google Play services AppSet service answers; null: the service offers no AppSet API. */
    public static volatile String serviceAppSetId;

    /** The scope the service answers with the id (1 app, 2 developer). */
    public static volatile int serviceScope = AppSetIdInfo.SCOPE_DEVELOPER;

    /** When not 0, the service fails with this status code (e.g. 43000 internal error, 15 timeout). */
    public static volatile int serviceErrorCode;

    public final Context context;
    public final ApiAvailability availability;

    public AppSetIdFetcher(Context context, ApiAvailability availability) {
        this.context = context;
        this.availability = availability;
    }

    @Override
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        if (availability.getAvailability(context, MIN_VERSION) != ConnectionResult.SUCCESS) {
            return Tasks.forException(new StatusException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        }
        int error = serviceErrorCode;
        if (error != 0) {
            return Tasks.forException(new StatusException(new Status(error)));
        }
        String id = serviceAppSetId;
        if (id == null) {
            return Tasks.forException(new StatusException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        }
        return Tasks.forResult(new AppSetIdInfo(id, serviceScope));
    }
}
