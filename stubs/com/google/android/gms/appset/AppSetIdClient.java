// Stand-in for com.google.android.gms.appset.AppSetIdClient (play-services-appset, not served): the
// client that answers the app set id. Only what this project calls.
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    Task<AppSetIdInfo> getAppSetIdInfo();
}
