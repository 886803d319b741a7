/*
 * Callback whose type selects one of three handlers. Type 0 takes a banner's sampling result, and
 * type 1 takes a chosen AdSizeResolver; both update a BannerController. Any other type stores the
 * value in a CachedValue and persists it with a timestamp to the sdk prefs.
 */
package app.ads;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.api.AdSource;
import app.prefs.Callback;
import app.prefs.CachedValue;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;

public final class StateUpdater implements Callback {
  public final Object target;
  public final int type;

  public StateUpdater(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void accept(final Object value) {
    switch (type) {
      case 0:
        {
          boolean isSampled = (Boolean) value;
          BannerController parent = (BannerController) target;
          if (isSampled) {
            // For sampled banners outside edit mode, the cached-response path is taken with
            // probability "nbp", default 0.05; a draw of 0.03 takes it and 0.2 does not.
            boolean collectData = false;
            InterstitialSession listener = parent.listener;
            if (!parent.container.view.isInEditMode()) {
              StatsStore statsStore = SharedState.instance;
              if (Math.random() < StatsStore.getDouble("nbp", 0.05)) {
                collectData = true;
              }
            }
            Context context = parent.container.view.getContext();
            ContextThemeWrapper themeWrapper =
                    new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light);
            if (collectData) {
              StateUpdater callback = parent.loadCallback;
              AdSource adSource = listener.adConfig;
              Integer bannerId = adSource != null ? adSource.id : null;
              // Creates the shared ResponseCache on first use.
              if (ResponseCache.instance == null) {
                ResponseCache.instance = new ResponseCache();
              }
              // Completion is left to BannerChooser, which gets the controller's loadCallback, so
              // isLoading is not cleared on this path.
              ResponseCache.instance.load(
                      bannerId,
                      listener.analyticsTag,
                      new BannerChooser(themeWrapper, listener, callback));
            } else {
              // The non-cached path finishes right away with a default size resolver and enables
              // the listener.
              parent.sizeProvider = new BannerSizeResolver(themeWrapper, listener);
              parent.updateBannerView();
              parent.reportImpression();
              parent.listener.setEnabled(parent.sizeProvider != null);
              parent.isLoading = false;
            }
          } else {
            // An unsampled banner gets no size provider, so setEnabled receives false and the
            // listener is disabled.
            parent.sizeProvider = null;
            parent.updateBannerView();
            parent.reportImpression();
            parent.listener.setEnabled(parent.sizeProvider != null);
            parent.isLoading = false;
          }
          break;
        }
      case 1:
        {
          AdSizeResolver sizeResolver = (AdSizeResolver) value;
          // A null result falls back to a default resolver built with the view's own, unthemed
          // context.
          if (sizeResolver == null) {
            BannerController parent = (BannerController) target;
            sizeResolver =
                    new BannerSizeResolver(parent.container.view.getContext(), parent.listener);
          }
          BannerController parent = (BannerController) target;
          parent.sizeProvider = sizeResolver;
          parent.updateBannerView();
          parent.reportImpression();
          parent.listener.setEnabled(parent.sizeProvider != null);
          parent.isLoading = false;
          break;
        }
      default:
        {
          CachedValue cachedValue = (CachedValue) target;
          // The lock keeps the in-memory value, the stored copy and the timestamp changing
          // together, and dirty is cleared only after the editor is applied.
          synchronized (cachedValue) {
            PrefsStore prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
            PrefsEditor editor = new PrefsEditor(prefs);
            cachedValue.value = value;
            cachedValue.writeTo(editor, value);
            editor.putLong(cachedValue.timestampKey, System.currentTimeMillis());
            PrefsManager.applyEditor(editor);
            cachedValue.dirty = false;
          }
        }
    }
  }
}
