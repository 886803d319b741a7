// Stand-in for the local app set client of play-services-appset (obfuscated zzr), used when Google
// Play services cannot answer: an app-scoped id generated once and kept in the app's own
// SharedPreferences "app_set_id_storage" ("app_set_id", "app_set_id_last_used_time"). Before each
// read it runs the library's expiry check, which drops an id unused for 390 days; that check is in the
// project as androidx.activity.TaskRunner task 26 and is found by name, so stubs/ compile on their own.
// Work runs on one background thread, as in the library.
package appset;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppSetIdHelper implements AppSetIdClient {
    public final Context context;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AppSetIdHelper(Context context) {
        this.context = context;
    }

    @Override
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        final TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clearExpired();
                SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                String id = prefs.getString("app_set_id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    if (!prefs.edit().putString("app_set_id", id).commit()) {
                        Log.e("AppSet", "Failed to store app set ID generated for App " + context.getPackageName());
                        source.setException(new IllegalStateException("Failed to store the app set ID."));
                        return;
                    }
                }
                if (!prefs.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
                    Log.e("AppSet", "Failed to store app set ID last used time for App " + context.getPackageName());
                }
                source.setResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
            }
        });
        return source.getTask();
    }

    private void clearExpired() {
        try {
            ((Runnable) Class.forName("androidx.activity.TaskRunner").getConstructor(AppSetIdHelper.class)
                    .newInstance(this)).run();
        } catch (ReflectiveOperationException e) {
            Log.w("AppSet", "No app set ID expiry check: " + e);
        }
    }
}
