/*
 * Collects several helpers behind one class: ad pacing and metric events, the interstitial card
 * layout, lifecycle wiring, remote module version lookups, install result logging and reflective
 * View access. Ad pacing works in two steps: createRequestConfig builds a Metrics interval and
 * ratio, shouldShow checks a stored timestamp against it, and recordInterstitialLoad writes that
 * timestamp after a positive check. createLayout builds the card and styles its text views through
 * styleButton. The reflective View helpers look up their member once and cache it in static
 * fields, and the kind field is read only by get().
 */
package app.ads;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.method.KeyListener;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.events.EventSink;
import app.messages.MetricSample;
import app.messages.PageOptionsDraft;
import app.messages.Metrics;
import app.messages.NamedBuilder;
import app.prefs.PackageUtils;
import app.prefs.PackageVersions;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;
import app.prefs.SerialTask;
import app.prefs.Supplier;
import app.prefs.ThemedTextView;
import app.prefs.ConfigHolder;
import app.prefs.ContextInfoBase;
import app.util.AdUtils;

import com.google.android.gms.dynamite.DynamiteModule;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;

public class ViewHelper implements EventSink, u0.d_2, LayoutFactory, Supplier, k1.k_2, e2.c_2 {
   /**
    * Created lazily by getInstance with kind 0.
    */
   public static ViewHelper instance;
   /**
    * Holds the reflected View.setFrame, or null when the lookup failed; setFrameChecked stops the
    * lookup from being repeated.
    */
   public static Method setFrameMethod;
   public static boolean setFrameChecked;
   /**
    * Holds the reflected View field mViewFlags, or null when it was not found; viewFlagsChecked
    * stops the lookup from being repeated.
    */
   public static Field viewFlagsField;
   public static boolean viewFlagsChecked;
   /**
    * Read only by get(): 18 selects the instance id branch, and every other value selects the
    * market version branch.
    */
   public int kind;

   public ViewHelper() {
      // The no-argument constructor uses kind 25, so get() takes its default branch.
      this.kind = 25;
   }

   public ViewHelper(int kind) {
      this.kind = kind;
   }

   // Only the kinds 17 and 21 are kept; every other kind becomes 16.
   public ViewHelper(int kind, Object marker) {
      if(kind != 17) {
         if(kind != 21) {
            this.kind = 16;
         } else {
            this.kind = 21;
         }
      } else {
         this.kind = 17;
      }

   }

   public static synchronized ViewHelper getInstance() {
      if(instance == null) {
         instance = new ViewHelper(0);
      }

      return instance;
   }

   /**
    * The interval is stored as seconds and converted to milliseconds, so a stored 60 becomes
    * 60000; a missing ratio defaults to 1.0, which lets shouldShow's random check always pass.
    */
   public static Metrics createRequestConfig(int defaultSeconds, String intervalKey, String ratioKey) {
      StatsStore stats = SharedState.instance;
      long interval = StatsStore.getInt(intervalKey, defaultSeconds) * 1000L;
      double ratio = StatsStore.getDouble(ratioKey, 1.0D);
      PageOptionsDraft builder = (PageOptionsDraft)Metrics.DEFAULT_INSTANCE.p();
      // The message is read from builder.b again after each d() call, before the field and its
      // presence bit in bitField0 are set.
      builder.d();
      Metrics config = (Metrics)builder.b;
      config.bitField0 |= 1;
      config.intervalMs_ = interval;
      builder.d();
      config = (Metrics)builder.b;
      config.bitField0 |= 2;
      config.ratio_ = ratio;
      return (Metrics)builder.f();
   }

   /**
    * Gives a text view a rounded background with a stroke, the item's button style, 13sp text
    * scaled by the item's factor, and 4 by 8 scaled padding.
    */
   public static void styleButton(TextView view, AdItem item, SizeScale scale) {
      AdStyle style = item.style;
      Drawable background = AdUtils.createRoundedBackground(style.fillColor, style.pressedColor, style.strokeColor, scale.toPx(2.0F), 0.0F);
      ((ContextInfoBase)ConfigHolder.getInstance()).getClass();
      view.setBackground(background);
      InterstitialStyles.styleButton(view, item);
      view.setTextSize(13.0F * scale.factor);
      int horizontal = scale.toPx(4.0F);
      int vertical = scale.toPx(8.0F);
      view.setPadding(horizontal, vertical, horizontal, vertical);
   }

   /**
    * Returns false when ads are disabled or unavailable, and true for a null config. Otherwise,
    * with an interval of 60000, a timestamp under key from 30 seconds ago returns false. Once the
    * interval has passed, the result is true with probability config.ratio_. The timestamp is
    * never written here.
    */
   public static boolean shouldShow(String key, Metrics config) {
      if(AdsSession.adsEnabled.get() && AdsUtils.isAvailable()) {
         if(config == null) {
            return true;
         }

         StatsStore stats = SharedState.instance;
         PrefsStore store = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
         long lastTime = store.getLong(key, 0L);
         long now = System.currentTimeMillis();
         if(lastTime > now) {
            // A stored time in the future is reset.
            PrefsEditor editor = new PrefsEditor(store);
            editor.putLong(key, 0L);
            PrefsManager.applyEditor(editor);
         } else if(lastTime > now - config.intervalMs_) {
            return false;
         }

         if(Math.random() < config.ratio_) {
            return true;
         }
      }

      return false;
   }

   /**
    * The owner is passed to a3.a_2.s with its parameter name before the provider is built.
    */
   public static w0.e_2 createViewModelProvider(w0.f_2 owner) {
      a3.a_2.s(owner, "owner");
      return new w0.e_2(owner);
   }

   /**
    * Activities that are not androidx.lifecycle.s_2, or whose h() result is not
    * androidx.lifecycle.u_2, are ignored without error.
    */
   public static void dispatchLifecycleEvent(Activity activity, androidx.lifecycle.l_2 event) {
      a3.a_2.s(activity, "activity");
      a3.a_2.s(event, "event");
      if(activity instanceof androidx.lifecycle.s_2) {
         androidx.lifecycle.u_2 lifecycle = ((androidx.lifecycle.s_2)activity).h();
         if(lifecycle instanceof androidx.lifecycle.u_2) {
            lifecycle.e(event);
         }
      }

   }

   public static void registerLifecycleDispatcher(Activity activity) {
      a3.a_2.s(activity, "activity");
      // On API 29 and later, lifecycle callbacks are registered in addition to the report fragment
      // below.
      if(Build.VERSION.SDK_INT >= 29) {
         androidx.lifecycle.i0_2.Companion.getClass();
         activity.registerActivityLifecycleCallbacks(new androidx.lifecycle.i0_2());
      }

      FragmentManager fragmentManager = activity.getFragmentManager();
      // The tag check adds at most one report fragment per activity, and
      // executePendingTransactions commits it at once so an immediate second call finds it.
      if(fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
         Fragment reportFragment = new androidx.lifecycle.j0_2(0);
         fragmentManager.beginTransaction().add(reportFragment, "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
         fragmentManager.executePendingTransactions();
      }

   }

   /**
    * Returns a String for kind 18 and a boxed Integer for every other kind.
    */
   @Override
   public final Object get() {
      switch(this.kind) {
      case 18:
         PrefsStore store = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
         // A stored id is reused, so only the first call generates one.
         String id = store.getString("prefixed_instance_id_key", (String)null);
         if(id == null) {
            StringBuilder builder = new StringBuilder("2:");
            // Nine random bytes encode to 12 Base64 characters with no padding, so a new id is 14
            // characters including the prefix; flag 11 combines URL_SAFE, NO_WRAP and NO_PADDING.
            byte[] bytes = new byte[9];
            (new SecureRandom()).nextBytes(bytes);
            builder.append(Base64.encodeToString(bytes, 11));
            id = builder.toString();
            // The new id is returned at once, while InstanceIdTask runs through
            // SerialTask.execute.
            SerialTask.execute(new InstanceIdTask(id, 1));
         }

         return id;
      default:
         int versionCode;
         // Reports -1 when PackageUtils.getMarketActivity(0L) returns null, and the market
         // package's version code otherwise.
         if(PackageUtils.getMarketActivity(0L) != null) {
            versionCode = PackageVersions.getVersionCode("com.android.vending");
         } else {
            versionCode = -1;
         }

         return versionCode;
      }
   }

   @Override
   public final RelativeLayout createLayout(Context context, AdItem item) {
      // Builds a vertical, centered card with a title and one button over a two-color gradient,
      // topped by an arrow drawable.
      SizeScale scale = item.computeScale(100, 200);
      int margin = scale.toPx(4.0F);
      ThemedTextView titleView = new ThemedTextView(context);
      titleView.setText(item.title);
      int maxLines;
      // Wider items get one fewer title line: an item wider than 90dp gets 4 lines, otherwise 5.
      if(item.width > ConfigHolder.dpToPx(90.0F)) {
         maxLines = 4;
      } else {
         maxLines = 5;
      }

      titleView.setMaxLines(maxLines);
      titleView.setTypeface(Typeface.SANS_SERIF);
      titleView.setTextSize(16.0F * scale.factor);
      titleView.setTextColor(item.style.textColor);
      // Gravity 17 centers both ways; in the layout params, -1 is MATCH_PARENT and -2 is
      // WRAP_CONTENT.
      titleView.setGravity(17);
      LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
      titleParams.leftMargin = margin;
      titleParams.rightMargin = margin;
      titleParams.bottomMargin = scale.toPx(20.0F);
      ThemedTextView buttonView = new ThemedTextView(context);
      // The secondary view is styled like the button but limited to 3 lines, and it goes to
      // wrapWithClickTarget rather than into the card.
      TextView secondaryView = new TextView(context);
      styleButton(buttonView, item, scale);
      styleButton(secondaryView, item, scale);
      secondaryView.setMaxLines(3);
      LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, -2);
      buttonParams.gravity = 17;
      buttonParams.leftMargin = margin;
      buttonParams.rightMargin = margin;
      int width = item.width;
      AdStyle style = item.style;
      int arrowWidth = scale.toPx(40.0F);
      // The arrow is centered horizontally and lifted 7 scaled pixels above the top edge; for an
      // item 600 pixels wide, arrowX is 300.
      int arrowX = width / 2;
      int arrowY = -scale.toPx(7.0F);
      int arrowHeight = scale.toPx(40.0F);
      int arrowBase = scale.toPx(33.0F);
      ArrowDrawable arrow = new ArrowDrawable(style, arrowWidth, arrowHeight, arrowX, arrowY, width, arrowBase);
      Drawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{style.gradientStart, style.gradientEnd});
      // LayerDrawable draws layers in array order, so the arrow is painted over the gradient.
      Drawable[] layers = new Drawable[]{gradient, arrow};
      LayerDrawable background = new LayerDrawable(layers);
      LinearLayout card = new LinearLayout(context);
      card.setOrientation(1);
      card.setGravity(17);
      ((ContextInfoBase)ConfigHolder.getInstance()).getClass();
      card.setBackground(background);
      card.addView(titleView, titleParams);
      card.addView(buttonView, buttonParams);
      return InterstitialStyles.wrapWithClickTarget(card, buttonView, secondaryView);
   }

   // Looks up the remote module version, first through the V2 class loader, then through the loader binder.
   @Override
   public final int c(Context context, boolean z) {
      f3.e_2 defaults = e2.d_2.b;
      try {
         Boolean useV2;
         Cursor cursor;
         int version;
         synchronized(e2.d_2.class) {
            useV2 = e2.d_2.c;
            cursor = null;
            version = 0;
            if(useV2 == null) {
               try {
                  Field loaderField = context.getApplicationContext().getClassLoader()
                        .loadClass(DynamiteModule.DynamiteLoaderClassLoader.class.getName())
                        .getDeclaredField("sClassLoader");
                  synchronized(loaderField.getDeclaringClass()) {
                     ClassLoader loader = (ClassLoader)loaderField.get(null);
                     if(loader == ClassLoader.getSystemClassLoader()) {
                        useV2 = Boolean.FALSE;
                     } else if(loader != null) {
                        try {
                           e2.d_2.c(loader);
                        } catch (e2.b_2 e) {
                           // The loader is kept even when it cannot be checked.
                        }

                        useV2 = Boolean.TRUE;
                     } else {
                        if(!e2.d_2.d(context)) {
                           // When e2.d_2.d(context) is false, 0 is returned and no decision is
                           // cached, so the next call repeats this lookup.
                           return version;
                        }

                        Boolean enabled = Boolean.TRUE;
                        if(!e2.d_2.e && !enabled.equals(null)) {
                           try {
                              int remoteVersion = e2.d_2.b(context, z, true);
                              String packagePath = e2.d_2.d;
                              // With an empty package path the remote version is still returned,
                              // but no loader is stored and no decision is cached.
                              if(packagePath != null && !packagePath.isEmpty()) {
                                 ClassLoader moduleLoader = e2.f_2.W0();
                                 // An existing loader from e2.f_2.W0 is reused; otherwise one is
                                 // built for the path, with a separate construction on API 29 and
                                 // later.
                                 if(moduleLoader == null) {
                                    if(Build.VERSION.SDK_INT >= 29) {
                                       e2.a_2.b();
                                       String path = e2.d_2.d;
                                       e2.f_2.E(path);
                                       moduleLoader = e2.a_2.a(path, ClassLoader.getSystemClassLoader());
                                    } else {
                                       String path = e2.d_2.d;
                                       e2.f_2.E(path);
                                       ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
                                       moduleLoader = new e2.g_2(path, systemClassLoader);
                                    }
                                 }

                                 e2.d_2.c(moduleLoader);
                                 loaderField.set(null, moduleLoader);
                                 e2.d_2.c = enabled;
                              }

                              return remoteVersion;
                           } catch (e2.b_2 e) {
                              // A failed attempt stores the system loader, so later lookups in any
                              // process path see V2 as off.
                              loaderField.set(null, ClassLoader.getSystemClassLoader());
                              useV2 = Boolean.FALSE;
                           }
                        } else {
                           loaderField.set(null, ClassLoader.getSystemClassLoader());
                           useV2 = Boolean.FALSE;
                        }
                     }
                  }
               } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                  Log.w("DynamiteModule", "Failed to load module via V2: " + e.toString());
                  useV2 = Boolean.FALSE;
               }

               e2.d_2.c = useV2;
            }
         }

         if(useV2) {
            try {
               return e2.d_2.b(context, z, false);
            } catch (e2.b_2 e) {
               Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e.getMessage());
               return version;
            }
         }

         e2.k_2 loader = e2.d_2.e(context);
         if(loader == null) {
            return version;
         }

         Cursor result;
         int moduleVersion;
         try {
            ThreadLocal threadState;
            try {
               // The first int of this reply is the loader version, and it chooses among three
               // ways of asking for the module version.
               Parcel reply = loader.a(loader.b(), 6);
               int loaderVersion = reply.readInt();
               reply.recycle();
               if(loaderVersion < 3) {
                  int remoteVersion;
                  // Loader version 2 and versions below 2 send the same arguments under different
                  // transaction codes and read the version from the first reply int.
                  if(loaderVersion == 2) {
                     Log.w("DynamiteModule", "IDynamite loader version = 2, no high precision latency measurement.");
                     d2.b_2 wrapper = new d2.b_2(context);
                     Parcel data = loader.b();
                     i2.b_2.c(data, wrapper);
                     data.writeString("com.google.android.gms.providerinstaller.dynamite");
                     data.writeInt(z ? 1 : 0);
                     Parcel answer = loader.a(data, 5);
                     remoteVersion = answer.readInt();
                     answer.recycle();
                  } else {
                     Log.w("DynamiteModule", "IDynamite loader version < 2, falling back to getModuleVersion2");
                     d2.b_2 wrapper = new d2.b_2(context);
                     Parcel data = loader.b();
                     i2.b_2.c(data, wrapper);
                     data.writeString("com.google.android.gms.providerinstaller.dynamite");
                     data.writeInt(z ? 1 : 0);
                     Parcel answer = loader.a(data, 3);
                     remoteVersion = answer.readInt();
                     answer.recycle();
                  }

                  return remoteVersion;
               }

               threadState = e2.d_2.h;
               e2.i_2 state = (e2.i_2)threadState.get();
               // A cursor already held by this thread's state answers directly, without a new
               // remote call.
               if(state != null) {
                  Cursor cached = state.a;
                  if(cached != null) {
                     return cached.getInt(0);
                  }
               }

               result = (Cursor)d2.b_2.c(loader.g(new d2.b_2(context), z, (Long)e2.d_2.i.get()));
            } catch (RemoteException e) {
               Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e.getMessage());
               return version;
            }

            try {
               // A null or empty cursor logs a warning and yields 0; the cursor is still closed
               // below when present.
               if(result == null || !result.moveToFirst()) {
                  Log.w("DynamiteModule", "Failed to retrieve remote module version.");
                  cursor = result;
                  moduleVersion = version;
               } else {
                  moduleVersion = result.getInt(0);
                  // Only a positive version with a free thread state slot keeps the cursor open;
                  // in every other case it is closed before returning.
                  if(moduleVersion > 0) {
                     e2.i_2 state = (e2.i_2)threadState.get();
                     if(state != null && state.a == null) {
                        // The thread state takes over the open cursor.
                        state.a = result;
                     } else {
                        cursor = result;
                     }
                  } else {
                     cursor = result;
                  }
               }
            } catch (Throwable t) {
               cursor = result;
               throw t;
            }
         } catch (Throwable t) {
            if(cursor != null) {
               cursor.close();
            }

            throw t;
         }

         if(cursor != null) {
            cursor.close();
         }

         return moduleVersion;
      } catch (Throwable t) {
         // Before rethrowing, the context goes to e2.f_2.E; an error there is logged so it does
         // not replace the original exception.
         try {
            e2.f_2.E(context);
         } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
         }

         throw t;
      }
   }

   @Override
   public final void recordEvent(String name) {
      // Nothing is sent while ads are disabled or while the convoff stat is nonzero.
      if(AdsSession.adsEnabled.get()) {
         StatsStore stats = SharedState.instance;
         if(StatsStore.getInt("convoff", 0) == 0) {
            String trimmed = name;
            // Names are cut to 20 characters, so a 25-character name keeps only its first 20.
            if(name.length() > 20) {
               trimmed = name.substring(0, 20);
            }

            NamedBuilder builder = (NamedBuilder)MetricSample.DEFAULT_INSTANCE.p();
            long now = System.currentTimeMillis();
            builder.d();
            MetricSample sample = (MetricSample)builder.b;
            // The sample carries the current time and a count of 1, and each field write sets its
            // bit in bits before the message is built.
            sample.bits |= 4;
            sample.timestamp = now;
            builder.setName(trimmed);
            builder.d();
            sample = (MetricSample)builder.b;
            sample.bits |= 2;
            sample.count = 1;
            sample = (MetricSample)builder.f();
            PingManager pingManager = PingManager.getInstance();
            pingManager.getClass();
            BackgroundTask task = new BackgroundTask(pingManager, sample, 10000L, 0);
            // Posting to the ping manager's executor means the sample is handled off the calling
            // thread.
            pingManager.executor.post(task);
         }
      }

   }

   /**
    * Synchronized so the check and the timestamp write happen together for calls on the same
    * instance. After a true result, last_offer_time holds the current time, so with an interval of
    * 60000 another call 30 seconds later returns false.
    */
   public final synchronized boolean recordInterstitialLoad(Metrics config, long loadTime) {
      boolean allowed = shouldShow("last_offer_time", config);
      if(allowed) {
         StatsStore stats = SharedState.instance;
         PrefsStore store = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
         store.getClass();
         PrefsEditor editor = new PrefsEditor(store);
         editor.putLong("last_intload_time", loadTime);
         editor.putLong("last_offer_time", System.currentTimeMillis());
         PrefsManager.applyEditor(editor);
      }

      return allowed;
   }

   /**
    * Returns the listener unchanged.
    */
   public KeyListener wrapKeyListener(KeyListener listener) {
      return listener;
   }

   @Override
   public final void n() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * Always reports that the spannable was not handled.
    */
   public boolean handleSpannable(Spannable spannable) {
      return false;
   }

   /**
    * Returns the connection unchanged.
    */
   public InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
      return connection;
   }

   public void onInstallStateChanged(boolean value) {
   }

   /**
    * Maps an install result code to its name for logging; code 9 and any unknown code log an empty
    * message at debug level.
    */
   @Override
   public final void r(int code, Object data) {
      String message;
      switch(code) {
      case 1:
         message = "RESULT_INSTALL_SUCCESS";
         break;
      case 2:
         message = "RESULT_ALREADY_INSTALLED";
         break;
      case 3:
         message = "RESULT_UNSUPPORTED_ART_VERSION";
         break;
      case 4:
         message = "RESULT_NOT_WRITABLE";
         break;
      case 5:
         message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
         break;
      case 6:
         message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
         break;
      case 7:
         message = "RESULT_IO_EXCEPTION";
         break;
      case 8:
         message = "RESULT_PARSE_EXCEPTION";
         break;
      case 10:
         message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
         break;
      case 11:
         message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
         break;
      default:
         message = "";
      }

      // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for these codes data
      // must be a Throwable or null.
      if(code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)data);
      }

   }

   public void onSkipFileChanged(boolean value) {
   }

   public void onVisibilityChanged(boolean value) {
   }

   /**
    * Sets the view's frame through the hidden View.setFrame, looked up once by reflection; if the
    * lookup failed, every call does nothing.
    */
   public void setFrame(View view, int left, int top, int right, int bottom) {
      if(!setFrameChecked) {
         try {
            Class<View> viewClass = View.class;
            Class[] parameterTypes = new Class[4];
            parameterTypes[0] = Integer.TYPE;
            parameterTypes[1] = Integer.TYPE;
            parameterTypes[2] = Integer.TYPE;
            parameterTypes[3] = Integer.TYPE;
            setFrameMethod = viewClass.getDeclaredMethod("setFrame", parameterTypes);
            setFrameMethod.setAccessible(true);
         } catch (NoSuchMethodException e) {
            Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
         }

         // The flag is set even after a failed lookup, so a missing method is not searched for
         // again.
         setFrameChecked = true;
      }

      Method method = setFrameMethod;
      if(method != null) {
         try {
            method.invoke(view, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)});
         } catch (IllegalAccessException e) {
            // The frame is left unchanged.
         } catch (InvocationTargetException e) {
            // An exception thrown inside setFrame is rethrown unchecked, with its own cause.
            throw new RuntimeException(e.getCause());
         }
      }

   }

   /**
    * Writes the visibility bits of mViewFlags directly, found by reflection once; if the field is
    * missing, the call does nothing.
    */
   public void setViewVisibilityFlags(int flags, View view) {
      if(!viewFlagsChecked) {
         try {
            viewFlagsField = View.class.getDeclaredField("mViewFlags");
            viewFlagsField.setAccessible(true);
         } catch (NoSuchFieldException e) {
            Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
         }

         viewFlagsChecked = true;
      }

      Field field = viewFlagsField;
      if(field != null) {
         try {
            int current = field.getInt(view);
            // Replaces the visibility bits of the current flags.
            viewFlagsField.setInt(view, flags | current & ~0xc);
         } catch (IllegalAccessException e) {
            // The flags are left unchanged.
         }
      }

   }

   public void onReady() {
   }

   /**
    * Copies length bytes starting at offset into a new array, so offset 2 and length 3 over the
    * bytes 0 to 9 give 2, 3 and 4; a negative length or an out-of-range slice throws.
    */
   @Override
   public final byte[] a(byte[] source, int offset, int length) {
      byte[] copy = new byte[length];
      System.arraycopy(source, offset, copy, 0, length);
      return copy;
   }

   /**
    * Reads MODULE_ID and MODULE_VERSION from the locally bundled module descriptor class. The
    * version is returned only when the id matches the expected module name; a mismatch, a missing
    * class or any other reflective error logs and returns 0.
    */
   @Override
   public final int a(Context context) {
      f3.e_2 defaults = e2.d_2.b;
      int version = 0;
      try {
         Class<?> descriptor = context.getApplicationContext().getClassLoader()
               .loadClass("com.google.android.gms.dynamite.descriptors.com.google.android.gms.providerinstaller.dynamite.ModuleDescriptor");
         Field idField = descriptor.getDeclaredField("MODULE_ID");
         Field versionField = descriptor.getDeclaredField("MODULE_VERSION");
         if(!e2.f_2.U(idField.get(null), "com.google.android.gms.providerinstaller.dynamite")) {
            Log.e("DynamiteModule", "Module descriptor id '" + idField.get(null)
                  + "' didn't match expected id 'com.google.android.gms.providerinstaller.dynamite'");
         } else {
            version = versionField.getInt(null);
         }
      } catch (ClassNotFoundException e) {
         Log.w("DynamiteModule", "Local module descriptor class for com.google.android.gms.providerinstaller.dynamite not found.");
      } catch (Exception e) {
         Log.e("DynamiteModule", "Failed to load module descriptor class: ".concat(String.valueOf(e.getMessage())));
      }

      return version;
   }
}
