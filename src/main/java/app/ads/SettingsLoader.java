/*
 * Fetches settings for one request in two steps: compute downloads and parses an Envelope2, and
 * onResult receives whatever compute returned.
 */
package app.ads;

import app.loader.AdLoader;
import app.messages.Envelope2;
import app.messages.Record2;
import app.messages.SyncOptions;
import app.prefs.SerialTask;

public final class SettingsLoader extends SerialTask {
    public final Record2 request;

    public SettingsLoader(Record2 request) {
        this.request = request;
    }

    @Override
    public final Object compute() {
        Envelope2 result = null;
        try {
            AdLoader loader = AdsManager.getInstance();
            loader.getClass();
            k1.w_2 parser = Envelope2.DEFAULT_INSTANCE.n();
            // Null bytes and any fetch or parse exception both yield null, which onResult ignores.
            byte[] bytes = loader.fetch(request, "ai");
            result = bytes == null ? null : (Envelope2) parser.parseFrom(bytes);
        } catch (Exception error) {
            error.printStackTrace();
        }
        return result;
    }

    @Override
    public final void onResult(Object raw) {
        Envelope2 envelope = (Envelope2) raw;
        if (envelope != null) {
            // Bit 0 of bits gates the save; a null payload is saved as the default SyncOptions
            // instance.
            if ((envelope.bits & 1) == 1) {
                StatsStore stats = SharedState.instance;
                SyncOptions options = envelope.payload_;
                if (options == null) options = SyncOptions.DEFAULT_INSTANCE;
                stats.saveRecord(options);
            }
        }
    }
}
