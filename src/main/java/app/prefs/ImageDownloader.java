/*
 * Loads images by URL into ImageViews and callbacks from the main thread, answering from a
 * soft-reference memory cache when it can. On a miss it records the waiters for that URL and
 * starts one fetch per URL; that fetch's BitmapCallback later serves them under the same monitor.
 * The view-to-URL map lets a view be reused, because only the URL most recently asked for a view
 * is applied to it.
 */
package app.prefs;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.ads.ActionWrapper;
import app.ads.ImageClickBinder;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

public final class ImageDownloader {
   public final HashMap<String, List<ImageView>> pendingViews = new HashMap<>();
   public final HashMap<String, List<Callback>> pendingCallbacks = new HashMap<>();
   /**
    * Weak keys: an entry for a view that is no longer referenced elsewhere can be dropped.
    */
   public final WeakHashMap<ImageView, String> viewUrls = new WeakHashMap<>();
   /**
    * Stored under a URL to mark a failed fetch; load recognizes it by identity.
    */
   public final Bitmap placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
   public final ActionWrapper memoryCache = new ActionWrapper();
   public final ResourceLoader fetcher = new ResourceLoader();
   public static ImageDownloader instance;
   /**
    * Zero until BitmapCallback sets it on the first successful decode.
    */
   public int minBitmapArea;

   public static synchronized ImageDownloader getInstance() {
      if (instance == null) {
         instance = new ImageDownloader();
      }

      return instance;
   }

   public final synchronized void load(ImageView view, String url) {
      this.load(view, url, null);
   }

   public final synchronized void load(ImageView view, String url, ImageClickBinder callback) {
      if (!AndroidUtils.isMainThread()) {
         throw new IllegalStateException("Call imagedownloader on the UI thread only.");
      } else {
         if (view != null) {
            // Recorded before any early return, so a newer URL, even an empty one, replaces the
            // older URL for the same view.
            this.viewUrls.put(view, url);
         }

         // A null or empty URL only reports null to the callback and leaves the view unchanged.
         if (TextUtils.isEmpty(url)) {
            if (callback != null) {
               callback.accept(null);
            }

         } else {
            ActionWrapper cache = this.memoryCache;
            // Cache values are SoftReferences, so a hit can vanish under memory pressure.
            SoftReference ref = (SoftReference)((LinkedHashMap)cache.target).get(url);
            Object cached;
            if (ref == null) {
               cached = null;
            } else {
               cached = ref.get();
               // Drop entries whose bitmap has been collected.
               if (cached == null) {
                  ((LinkedHashMap)cache.target).remove(url);
               }
            }

            Bitmap cachedBitmap = (Bitmap)cached;
            if (cachedBitmap != null) {
               // The placeholder means a recent failure: the view is hidden and null is
               // reported.
               if (cachedBitmap != this.placeholder) {
                  if (view != null) {
                     view.setVisibility(View.VISIBLE);
                     view.setImageBitmap(cachedBitmap);
                  }

                  if (callback != null) {
                     callback.accept(cachedBitmap);
                  }
               } else {
                  if (view != null) {
                     view.setVisibility(View.GONE);
                  }

                  if (callback != null) {
                     callback.accept(null);
                  }
               }

               // Served from the cache, so the view is no longer waiting on any URL.
               if (view != null) {
                  this.viewUrls.remove(view);
               }

            } else {
               List callbacks;
               if (callback != null) {
                  callbacks = this.pendingCallbacks.get(url);
                  if (callbacks == null) {
                     callbacks = new ArrayList<>();
                     this.pendingCallbacks.put(url, callbacks);
                  }

                  callbacks.add(callback);
               }

               callbacks = this.pendingViews.get(url);
               // An existing list means a fetch for this URL is already running, so this load
               // joins it instead of starting another.
               if (callbacks != null) {
                  if (view != null) {
                     callbacks.add(view);
                  }

               } else {
                  callbacks = new ArrayList<>();
                  if (view != null) {
                     callbacks.add(view);
                  }

                  this.pendingViews.put(url, callbacks);
                  // Created only for the first waiter; views and callbacks added by later loads
                  // for this URL are served by this one callback.
                  Callback cb = new BitmapCallback(this, url);
                  this.fetcher.request(url, cb);
               }
            }
         }
      }
   }
}
