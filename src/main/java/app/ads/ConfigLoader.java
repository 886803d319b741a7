/*
 * Loads a catalog for one cache key on a serial task. compute builds a request from whichever key
 * parts are present, sends it through the ads manager and parses the reply. A failure of either
 * step yields null. onResult then stores the result in the cache and hands it to every callback
 * waiting on that key.
 */
package app.ads;

import android.text.TextUtils;
import app.messages.AdFormat;
import app.messages.Catalog;
import app.messages.PageInfo;
import app.messages.PageInfoBuilder;
import app.prefs.Callback;
import app.prefs.SerialTask;
import app.loader.AdLoader;

import java.util.List;

/**
 * Async task to load config list.
 */
public final class ConfigLoader extends SerialTask {
  public final ResponseCache cache;
  public final ConfigKey key;

  public ConfigLoader(ResponseCache cache, ConfigKey key) {
    this.cache = cache;
    this.key = key;
  }

  @Override
  public final Object compute() {
    PageInfoBuilder obj;
    Catalog catalog;
    obj = PageInfo.newBuilder();
    ConfigKey key = this.key;
    AdFormat format = key.format;
    if (format != null) {
      // d() (copyOnWrite) runs before the builder's instance fields are written directly.
      obj.d();
      PageInfo cfgreq = (PageInfo) obj.b;
      // Bit 2 marks requestId_ as set.
      cfgreq.bits |= 2;
      cfgreq.requestId_ = format.number;
    }
    Integer offset = key.offset;
    if (offset != null) {
      int offsetValue = offset;
      obj.d();
      PageInfo cfgreq = (PageInfo) obj.b;
      // Bit 64 marks limit_ as set, and the key's offset is written there.
      cfgreq.bits |= 64;
      cfgreq.limit_ = offsetValue;
    }
    String title = key.title;
    // A null or empty title is left out of the request.
    if (!TextUtils.isEmpty(title)) {
      obj.setTitle(title);
    }
    catalog = null;
    try {
      AdLoader loader;
      loader = AdsManager.getInstance();
      PageInfo cfgreq2;
      cfgreq2 = (PageInfo) obj.f();
      k1.w_2 parser = Catalog.defaultInstance.n();
      byte[] response = loader.request(cfgreq2, "ba");
      // A null response becomes a null catalog without being parsed.
      catalog = (Catalog) (response == null ? null : parser.parseFrom(response));
    } catch (Exception e) {
      // Ignored
    }
    return catalog;
  }

  @Override
  public final void onResult(Object obj) {
    Catalog config = (Catalog) obj;
    ResponseCache adCacheEntry = cache;
    LoadedAd cacheEntry;
    if (config == null) {
      cacheEntry = null;
    } else {
      cacheEntry = new LoadedAd(adCacheEntry, config);
    }
    ConfigKey adKey = key;
    // Failures are cached as a CachedResult holding null, while responses with a summary are not
    // cached, so those keys are fetched again next time.
    if (cacheEntry == null || !cacheEntry.response.hasSummary()) {
      adCacheEntry.entries.put(adKey, new CachedResult(cacheEntry));
    }
    // The waiter list is removed, so each waiting callback gets this result exactly once,
    // including when it is null.
    for (Callback basicCallback : (List<Callback>) adCacheEntry.waiters.remove(adKey)) {
      basicCallback.accept(cacheEntry);
    }
  }
}
