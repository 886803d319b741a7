/*
 * Completes one image fetch for a URL on behalf of ImageDownloader, holding the downloader's
 * monitor, which its load method also takes. Under that lock it updates the downloader's cache,
 * pending-view, pending-callback and view-URL maps. It serves the views and callbacks waiting on
 * the URL and then removes both pending lists, so a later load starts a new fetch unless the cache
 * answers.
 */
package app.prefs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Decodes a downloaded result into a bitmap and hands it to the views and callbacks waiting for
 * its URL. A result that cannot be decoded is cached as the placeholder and reported as null.
 */
public final class BitmapCallback implements Callback {
  public final ImageDownloader imageDownloader;
  public final String url;
  public final boolean cacheEnabled;

  public BitmapCallback(ImageDownloader imageDownloader, String url) {
    this.imageDownloader = imageDownloader;
    this.url = url;
    // Always true here, so a failed fetch hides the waiting views.
    cacheEnabled = true;
  }

  @Override
  public final void accept(Object value) {
    FetchResult result = (FetchResult) value;
    Bitmap bitmap = null;
    if (result != null && result.data != null) {
      try {
        // A null result, null data, a decode exception or an OutOfMemoryError all leave bitmap
        // null, which takes the failure branch below.
        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(result.data));
      } catch (OutOfMemoryError e) {
        System.gc();
        // bitmap stays null
      } catch (Exception e) {
        // bitmap stays null
      }
    }

    ImageDownloader dl = imageDownloader;
    String urlCopy = url;
    boolean cacheCopy = cacheEnabled;

    synchronized (dl) {
      if (bitmap == null) {
        // Avoid downloading URLs that are recently known to fail/return null.
        if (dl.placeholder == null) {
          ((LinkedHashMap) dl.memoryCache.target).put(urlCopy, null);
        } else {
          ((LinkedHashMap) dl.memoryCache.target).put(urlCopy, new SoftReference<Bitmap>(dl.placeholder));
        }
        List<ImageView> views = dl.pendingViews.get(urlCopy);
        if (views != null) {
          for (ImageView view : views) {
            // A view whose URL entry has changed was rebound by a newer load, so it is skipped;
            // this keeps a slow download from overwriting a reused view.
            if (view != null && urlCopy.equals(dl.viewUrls.get(view))) {
              if (cacheCopy) {
                view.setVisibility(View.GONE);
              }
              dl.viewUrls.remove(view);
            }
          }
        }
        List<Callback> callbacks = dl.pendingCallbacks.get(urlCopy);
        if (callbacks != null) {
          for (Callback callback : callbacks) {
            try {
              // An exception from one callback is printed and swallowed so that the remaining
              // callbacks still run.
              callback.accept(null);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        dl.pendingViews.remove(urlCopy);
        dl.pendingCallbacks.remove(urlCopy);
      } else {
        if (dl.minBitmapArea == 0) {
          // Set once, on the first successful decode. With dpToPx(160) = 480 the limit is 480 ×
          // 480 = 230,400 pixels.
          dl.minBitmapArea = ConfigHolder.dpToPx(160.0F) * ConfigHolder.dpToPx(160.0F);
        }
        // Only bitmaps no larger than that area are cached. A 1000×1000 bitmap is delivered but
        // not cached, so the next load fetches it again.
        if (bitmap.getWidth() * bitmap.getHeight() <= dl.minBitmapArea) {
          ((LinkedHashMap) dl.memoryCache.target).put(urlCopy, new SoftReference<>(bitmap));
        }
        List<ImageView> views = dl.pendingViews.get(urlCopy);
        if (views != null) {
          for (ImageView view : views) {
            if (view != null && urlCopy.equals(dl.viewUrls.get(view))) {
              dl.viewUrls.remove(view);
              view.setVisibility(View.VISIBLE);
              view.setImageBitmap(bitmap);
            }
          }
        }
        List<Callback> callbacks = dl.pendingCallbacks.get(urlCopy);
        if (callbacks != null) {
          for (Callback callback : callbacks) {
            try {
              callback.accept(bitmap);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        dl.pendingViews.remove(urlCopy);
        dl.pendingCallbacks.remove(urlCopy);
      }
    }
  }
}
