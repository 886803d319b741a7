/*
 * Runs one of two preference or package actions on a string value when posted as a Runnable. Mode
 * 0 launches the package named by value. Any other mode stores value as the prefixed instance id
 * in the SDK preferences, waiting for that store to load first.
 */
package app.ads;

import app.prefs.PackageUtils;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;

public final class InstanceIdTask implements Runnable {
    public final int mode;
    public final String value;

    public InstanceIdTask(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String value = this.value;
        switch (mode) {
            case 0:
                PackageUtils.launchPackage(value);
                return;
            default:
                PrefsManager prefsManager = PrefsManager.instance;
                PrefsStore awaitStore = PrefsLoader.awaitStore(prefsManager.sdkPrefs);
                PrefsEditor prefsEditor = new PrefsEditor(awaitStore);
                prefsEditor.putString("prefixed_instance_id_key", value);
                PrefsManager.applyEditor(prefsEditor);
                return;
        }
    }
}
