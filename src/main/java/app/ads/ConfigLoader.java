package app.ads;

import android.text.TextUtils;
import app.messages.AdFormat;
import app.messages.AdResponse;
import app.messages.PageInfo;
import app.messages.PageInfoBuilder;
import app.prefs.Callback;
import app.prefs.SerialTask;
import app.proto.BaseParser;
import app.proto.MessageParser;
import app.remote.AdHelper;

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

  /**
   * Each optional field is copied into the request only when present, together with its presence
   * bit: 2 for kind and 64 for offset. Any exception from the request or the parse yields null
   * instead of propagating.
   */
  @Override
  public final Object compute() {
    PageInfoBuilder obj;
    AdResponse j;
    obj = PageInfo.newBuilder();
    ConfigKey key = this.key;
    AdFormat format = key.format;
    if (format != null) {
      // copyOnWrite runs before the builder's instance fields are written directly.
      obj.copyOnWrite();
      PageInfo cfgreq = (PageInfo) obj.instance;
      cfgreq.bits |= 2;
      cfgreq.kind = format.kind;
    }
    Integer offset = key.offset;
    if (offset != null) {
      int offsetValue = offset;
      obj.copyOnWrite();
      PageInfo cfgreq = (PageInfo) obj.instance;
      cfgreq.bits |= 64;
      cfgreq.offset = offsetValue;
    }
    String offset1 = key.title;
    if (!TextUtils.isEmpty(offset1)) {
      obj.setTitle(offset1);
    }
    j = null;
    try {
      AdHelper offset2;
      offset2 = AdsManager.getInstance();
      PageInfo cfgreq2;
      cfgreq2 = (PageInfo) obj.build();
      MessageParser obj6 = AdResponse.DEFAULT_INSTANCE.getParser();
      byte abyte0[] = offset2.request(cfgreq2, "ba");
      j = (AdResponse) (abyte0 == null ? null : ((BaseParser) obj6).parseFrom(abyte0));
    } catch (Exception e) {
      // Ignored
    }
    return j;
  }

  /**
   * A null response is still cached as an empty CachedResult. HTML responses reach the waiters but
   * are never cached.
   */
  @Override
  public final void onResult(Object obj) {
    AdResponse config = (AdResponse) obj;
    ResponseCache adCacheEntry = cache;
    LoadedAd cacheEntry;
    if (config == null) {
      cacheEntry = null;
    } else {
      cacheEntry = new LoadedAd(adCacheEntry, config);
    }
    ConfigKey adKey = key;
    if (cacheEntry == null || !cacheEntry.response.isHtml()) {
      adCacheEntry.entries.put(adKey, new CachedResult(cacheEntry));
    }
    // Removing the waiter list ensures each callback for this key runs once, and all of them get
    // the same entry, which may be null.
    for (Callback basicCallback : (List<Callback>) adCacheEntry.waiters.remove(adKey)) {
      basicCallback.accept(cacheEntry);
    }
  }
}
