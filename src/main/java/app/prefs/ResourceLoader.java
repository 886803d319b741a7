/*
 * Coalesces requests by url. The first request starts a FetchTask, and later requests made before
 * it finishes just join its callback list. Every waiting callback receives the same result.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ResourceLoader {
    
    public final HashMap pending = new HashMap();

    public final void request(String url, Callback callback) {
        synchronized (this.pending) {
            List list = (List) pending.get(url);
            if (list != null) {
                list.add(callback);
            } else {
                ArrayList newList = new ArrayList();
                newList.add(callback);
                pending.put(url, newList);
                new FetchTask(this, url).start(new Void[] { null });
            }
        }
    }
}
