/*
 * Downloads one url on the task executor and hands the result to every callback waiting on that
 * url in the loader's pending map. compute returns a FetchResult whose data is null on a 404 or on
 * any thrown error. onResult then passes that result to each callback while holding the map's
 * lock.
 */
package app.prefs;

import app.net.HttpResponse;

import java.util.List;

public final class FetchTask extends SerialTask {

    public final String url;
    public final ResourceLoader loader;

    @Override
    public final Object compute() {
        loader.getClass();
        FetchResult result;

        try {
            HttpResponse response = HttpClient.getDefault().fetch(url, null, false);
            if (response.statusCode == 404) {
                result = new FetchResult(null);
            } else {
                byte[] body = (byte[]) response.body;
                result = new FetchResult(body);
            }
        } catch (Throwable t) {
            result = new FetchResult(null);
        }
        return result;
    }

    @Override
    public final void onResult(Object result) {
        FetchResult fetchResult = (FetchResult) result;
        synchronized (loader.pending) {
            List list = (List) loader.pending.get(url);
            if (list != null) {
                List<Callback> callbacks = list;
                for (Callback cb : callbacks) {
                    cb.accept(fetchResult);
                }
            }
            // Removing the url lets the next request for it start a fresh fetch instead of joining
            // a finished one.
            loader.pending.remove(url);
        }
    }

    public FetchTask(ResourceLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }
}
