/*
 * Sends one offerwall report without waiting for it. load() raises loading and queues the GET on
 * SerialTask, and the queued task clears loading whether the fetch succeeds or throws; failures
 * are only logged.
 */
package ads;

import app.prefs.HttpClient;
import app.prefs.SerialTask;
import app.util.AdUtils;

/**
 * The offerwall's "ow" click report, as TaskRunner role 10 starts it: load() sends a GET of the offerwall
 * url tagged with the click source and action (the parameters) off the UI thread.
 */
public class ConfigLoader {
    public final String parameters;
    public volatile boolean loading;

    public ConfigLoader(String parameters) {
        this.parameters = parameters;
    }

    public void load() {
        // Set before queueing, so loading is already true when load() returns.
        loading = true;
        SerialTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpClient.getDefault().fetch(parameters, null, false);
                } catch (Exception e) {
                    AdUtils.logWarning("Offerwall report: " + e);
                } finally {
                    // The finally block clears loading after an exception as well.
                    loading = false;
                }
            }
        });
    }
}
