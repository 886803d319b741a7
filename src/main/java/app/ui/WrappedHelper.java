/*
 * Two untyped slots whose meaning is fixed by the constructor used. Depending on the role, they
 * hold a version-to-availability cache, a queue of runnables, font result delivery, ad adapters,
 * emoji input wrapping, bottom-sheet inset handling, fragment lifecycle dispatch, task-completion
 * bookkeeping, int and float arrays, or a lower and upper InsetValues pair. Each constructor sets
 * kind and fills pendingExperiments and taskCompletionSource. Each method casts those slots to its
 * own role's types, so it must run only on an instance built for that role. kind also selects the
 * branch in release, onComplete and toString.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.api.StatusException;
import appset.AppSetClients;
import appset.AppSetIdFetcher;
import availability.ApiAvailability;
import availability.ApiAvailabilityBase;
import callback.ResultCallback;
import compat.StyleHolder;
import emoji.EmojiInputHelper;
import app.fonts.FailureCallback;
import app.fonts.FontResult;
import app.fonts.SuccessCallback;
import app.graphics.InsetValues;
import layout.RtlHelper;
import app.proto.AdNetwork;
import os.CancelListener;
import prefs.EntryStore;
import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;
import app.styles.StyleableAttrs;
import sheet.SheetInsetsHandler;
import app.ads.ActionWrapper;
import app.ads.SharedState;
import app.ads.StatsStore;
import app.ads.ViewHelper;
import binding.ServiceConnector;
import util.Casts;
import view.InsetsCompat;
import app.view.compat.InsetsImplBase;
import view.InsetsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Multi-purpose holder; {@link #kind} selects which role an instance plays. */
public class WrappedHelper implements CancelListener, OnCompleteListener, AppSetIdClient, InsetsListener {
  /**
   * Each constructor fixes kind, and the methods cast the two Object fields to the types that
   * role expects. Calling a method meant for another role fails with ClassCastException.
   */
  public int kind;
  /**
   * First slot; its type depends on the constructor, for example a SparseIntArray, ArrayList,
   * CopyOnWriteArrayList, EditText or synchronized weak map, and it is final after construction.
   */
  public final Object pendingExperiments;
  /**
   * Second slot; every constructor but the TextView one sets it, and that one leaves it null.
   */
  public Object taskCompletionSource;

  /**
   * kind 16 availability cache: an empty SparseIntArray keyed by minimum version, plus the shared
   * ApiAvailabilityBase instance in the second slot.
   */
  public WrappedHelper() {
    ApiAvailabilityBase availability = ApiAvailabilityBase.instance;
    kind = 16;
    pendingExperiments = new SparseIntArray();
    taskCompletionSource = availability;
  }

  /**
   * Copies and clears the queue under the holder's monitor, the same lock enqueue uses. A runnable
   * added concurrently therefore lands either in the returned copy or in the next drain, and never
   * between copy and clear.
   */
  public static ArrayList takeAll(WrappedHelper holder) {
    ArrayList list;
    synchronized (holder) {
      list = new ArrayList<>((List) holder.pendingExperiments);
      ((List) holder.pendingExperiments).clear();
    }
    return list;
  }

  /**
   * Refuses work once the PrefsManager in the second slot has initState 3, returning false instead
   * of queueing. The state test and the add share takeAll's lock, so they are atomic with respect
   * to draining.
   */
  public static boolean enqueue(WrappedHelper holder, Runnable runnable) {
    boolean added;
    synchronized (holder) {
      if (((PrefsManager) holder.taskCompletionSource).initState == 3) {
        added = false;
      } else {
        ((List) holder.pendingExperiments).add(runnable);
        added = true;
      }
    }
    return added;
  }

  public static void removeLegacyTimestamp() {
    StatsStore store = SharedState.instance;
    PrefsStore prefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
    // A stored 0 counts as absent, so an editor write happens only when a non-zero timestamp
    // exists.
    if (prefs.getLong("usrcmbtr_timestamp", 0L) != 0L) {
      PrefsEditor editor = new PrefsEditor(prefs);
      editor.remove("usrcmbtr_timestamp");
      PrefsManager.applyEditor(editor);
    }
  }

  /**
   * Posts the outcome to the Handler in the second slot, so callbacks run on that handler's
   * thread. Code 0 sends the value to a SuccessCallback; any other code goes to a FailureCallback
   * with the StyleHolder.
   */
  public final void deliverResult(FontResult result) {
    int code = result.code;
    if (code == 0) {
      StyleHolder holder = (StyleHolder) this.pendingExperiments;
      ((Handler) taskCompletionSource).post(new SuccessCallback(this, holder, result.value, 0));
    } else {
      StyleHolder holder = (StyleHolder) this.pendingExperiments;
      ((Handler) taskCompletionSource).post(new FailureCallback(this, holder, code, 0));
    }
  }

  public final int getClientAvailability(
      Context context, com.google.android.gms.common.internal.a_2 client) {
    // Both arguments are required; checkNotNull throws before the cache is touched.
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(client);
    int minVersion = client.f();
    int result = ((SparseIntArray) pendingExperiments).get(minVersion, -1);
    // -1 is the default passed to get, so it marks a cache miss.
    if (result == -1) {
      result = 0;
      // The miss path scans cached versions. Example: with the cache holding 12000000→0 and a
      // request for 11000000, the scan finds 12000000 greater with value 0, stops with result 0,
      // caches 11000000→0 and never calls getAvailability.
      int index = 0;
      while (true) {
        if (index >= ((SparseIntArray) pendingExperiments).size()) {
          // Reaching the end without a match sets the result back to unknown.
          result = -1;
          break;
        }
        int key = ((SparseIntArray) pendingExperiments).keyAt(index);
        // A higher version already known to be available implies this one is too.
        if (key > minVersion && ((SparseIntArray) pendingExperiments).get(key) == 0) {
          break;
        }
        index++;
      }
      if (result == -1) {
        // getAvailability is asked only when no higher cached version is marked 0; its answer is
        // then cached like the shortcut result.
        result = ((ApiAvailability) taskCompletionSource).getAvailability(context, minVersion);
      }
      ((SparseIntArray) pendingExperiments).put(minVersion, result);
      return result;
    }
    return result;
  }

  /**
   * Snapshots both maps, each under its own monitor, then fails every pending TaskCompletionSource
   * whose flag is true, or all of them when all is set, with a StatusException wrapping status.
   * Iterating copies lets completion callbacks, such as onComplete kind 14, remove entries from
   * the live maps during the loop.
   */
  public final void failPending(boolean all, Status status) {
    HashMap listeners;
    synchronized ((Map) pendingExperiments) {
      listeners = new HashMap<>((Map) pendingExperiments);
    }
    HashMap sources;
    synchronized ((Map) taskCompletionSource) {
      sources = new HashMap<>((Map) taskCompletionSource);
    }
    for (Map.Entry entry : (Set<Map.Entry>) listeners.entrySet()) {
      if (all || (Boolean) entry.getValue()) {
        Casts.check(entry.getKey());
        throw null;
      }
    }
    for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
      if (!all && !(Boolean) entry.getValue()) {
        continue;
      }
      ((TaskCompletionSource) entry.getKey()).trySetException(new StatusException(status));
    }
  }

  /**
   * Ending the Animator jumps it to its final values rather than leaving it mid-way.
   */
  @Override
  public final void onCancel() {
    ((Animator) pendingExperiments).end();
  }

  public void clearState() {}

  /**
   * Stores an entry as name=value for the kind 15 toString. Example: add(3, "size") stores
   * "size=3".
   */
  public final void add(Object value, String name) {
    ((List) pendingExperiments).add(name + "=" + value);
  }

  /**
   * kind 7 does nothing, kind 9 pauses the banner adapter, and every other kind destroys an
   * interstitial adapter. Adapter exceptions are logged at INFO with the network from the second
   * slot and are not rethrown.
   */
  public void release() {
    switch (kind) {
      case 7:
        break;
      case 9:
        try {
          ((AppBrainBannerAdapter) pendingExperiments).onPause();
          break;
        } catch (Throwable error) {
          Log.println(
              Log.INFO,
              "AppBrain",
              "Error pausing banner: " + (AdNetwork) taskCompletionSource + ", " + error);
          break;
        }
      default:
        try {
          ((AppBrainInterstitialAdapter) pendingExperiments).onDestroy();
        } catch (Throwable error) {
          Log.println(
              Log.INFO,
              "AppBrain",
              "Error destroying interstitial: " + (AdNetwork) taskCompletionSource + ", " + error);
        }
        return;
    }
  }

  @Override
  public final Task getAppSetIdInfo() {
    // The caller gets the task continued through an ActionWrapper bound to this helper, not the
    // client's raw task.
    return ((AppSetIdClient) pendingExperiments)
        .getAppSetIdInfo()
        .continueWithTask(new ActionWrapper(this, 7));
  }

  /**
   * Errors from the adapter are logged and swallowed, the same as in release.
   */
  public final void destroyBanner() {
    try {
      ((AppBrainBannerAdapter) pendingExperiments).onDestroy();
      return;
    } catch (Throwable error) {
      Log.println(
          Log.INFO,
          "AppBrain",
          "Error destroying banner: " + (AdNetwork) taskCompletionSource + ", " + error);
      return;
    }
  }

  /**
   * Lifecycle dispatch: when the manager in the second slot has a parent, the parent's n().n
   * dispatches first with true. The registered entries in the CopyOnWriteArrayList are visited
   * after that. Its iterator reads a snapshot, so registrations during dispatch do not disturb the
   * walk.
   */
  public final void dispatchActivityCreated(boolean recursive) {
    androidx.fragment.app.q_2 parent =
        ((androidx.fragment.app.j0_2) taskCompletionSource).s;
    if (parent != null) {
      parent.n().n.dispatchActivityCreated(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Applies window insets to a bottom-sheet view. It records the top inset on the behavior,
   * recomputes side and bottom padding, optionally rewrites margins, then returns the same insets
   * object.
   */
  @Override
  public final InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
    SheetInsetsHandler handler = (SheetInsetsHandler) this.pendingExperiments;
    androidx.recyclerview.widget.j0_2 padding =
        (androidx.recyclerview.widget.j0_2) this.taskCompletionSource;
    // The base padding comes from the snapshot in the second slot, not from the view's current
    // padding. A repeat pass with the same insets therefore produces the same padding instead of
    // stacking.
    int start = padding.a;
    int end = padding.c;
    int bottom = padding.d;
    handler.getClass();
    InsetsImplBase impl = insets.impl;
    InsetValues systemInsets = impl.getInsets(7);
    InsetValues mandatoryInsets = impl.getInsets(32);
    BottomSheetBehavior behavior = (BottomSheetBehavior) handler.behavior;
    behavior.w = systemInsets.top;
    boolean rtl = RtlHelper.isRtl(view);
    int paddingBottom = view.getPaddingBottom();
    int paddingLeft = view.getPaddingLeft();
    int paddingRight = view.getPaddingRight();
    if (behavior.o) {
      // Bottom padding is the bottom inset plus the stored bottom, and the inset is also kept on
      // behavior.v. Example: inset 48 with stored 16 gives 64.
      paddingBottom = (behavior.v = insets.bottomInset()) + bottom;
    }
    boolean padLeft = behavior.p;
    int left = systemInsets.left;
    if (padLeft) {
      // In RTL the left edge is the end side, so stored end padding goes on the left and start on
      // the right. Example: LTR, start 8 and left inset 24 give left padding 32.
      paddingLeft = (rtl ? end : start) + left;
    }
    boolean padRight = behavior.q;
    int right = systemInsets.right;
    if (padRight) {
      paddingRight = (!rtl ? end : start) + right;
    }
    ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    boolean marginLeft = behavior.s;
    // changed ends as 1 if either side margin was rewritten, so both sides share one
    // setLayoutParams call.
    int changed = 1;
    int leftChanged;
    if (marginLeft && layoutParams.leftMargin != left) {
      layoutParams.leftMargin = left;
      leftChanged = 1;
    } else {
      leftChanged = 0;
    }
    if (behavior.t && layoutParams.rightMargin != right) {
      layoutParams.rightMargin = right;
    } else {
      changed = leftChanged;
    }
    apply:
    {
      // A top-margin change calls setLayoutParams itself and breaks out, so the layout params are
      // set at most once per pass.
      if (behavior.u) {
        int topMargin = layoutParams.topMargin;
        int top = systemInsets.top;
        if (topMargin != top) {
          layoutParams.topMargin = top;
          view.setLayoutParams(layoutParams);
          break apply;
        }
      }
      if (changed != 0) {
        view.setLayoutParams(layoutParams);
      }
    }
    // Top padding is kept; only left, right and bottom follow the insets.
    view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
    boolean useGestureInsets = handler.applyGestureInsets;
    if (useGestureInsets) {
      // With gesture insets on, behavior.m takes the bottom of the getInsets(32) values.
      behavior.m = mandatoryInsets.bottom;
    }
    // behavior.I() runs only when bottom padding or the gesture value could have changed.
    if (behavior.o || useGestureInsets) {
      behavior.I();
    }
    return insets;
  }

  /**
   * Same parent-first dispatch as dispatchActivityCreated; it also reads the context from the
   * manager's q.n.
   */
  public final void dispatchAttached(boolean recursive) {
    androidx.fragment.app.j0_2 manager = (androidx.fragment.app.j0_2) this.taskCompletionSource;
    Context context = manager.q.n;
    androidx.fragment.app.q_2 parent = manager.s;
    if (parent != null) {
      parent.n().n.dispatchAttached(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Same parent-first dispatch as dispatchActivityCreated, for the created event.
   */
  public final void dispatchCreated(boolean recursive) {
    androidx.fragment.app.q_2 parent =
        ((androidx.fragment.app.j0_2) taskCompletionSource).s;
    if (parent != null) {
      parent.n().n.dispatchCreated(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Same parent-first dispatch, for the destroyed event.
   */
  public final void dispatchDestroyed(boolean recursive) {
    androidx.fragment.app.q_2 parent =
        ((androidx.fragment.app.j0_2) taskCompletionSource).s;
    if (parent != null) {
      parent.n().n.dispatchDestroyed(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Same parent-first dispatch, for the detached event.
   */
  public final void dispatchDetached(boolean recursive) {
    androidx.fragment.app.q_2 parent =
        ((androidx.fragment.app.j0_2) taskCompletionSource).s;
    if (parent != null) {
      parent.n().n.dispatchDetached(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Same parent-first dispatch, for the paused event.
   */
  public final void dispatchPaused(boolean recursive) {
    androidx.fragment.app.q_2 parent =
        ((androidx.fragment.app.j0_2) taskCompletionSource).s;
    if (parent != null) {
      parent.n().n.dispatchPaused(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * kind 14 removes this helper's TaskCompletionSource from the map in the owning helper's second
   * slot, so a later failPending no longer sees a finished task. Other kinds remove the source
   * from the ServiceConnector's pendingSources while holding its lock.
   */
  @Override
  public final void onComplete(Task task) {
    switch (kind) {
      case 14:
        {
          ((Map) ((WrappedHelper) this.taskCompletionSource).taskCompletionSource)
              .remove((TaskCompletionSource) this.pendingExperiments);
          return;
        }
      default:
        {
          ServiceConnector tracker = (ServiceConnector) this.pendingExperiments;
          TaskCompletionSource source = (TaskCompletionSource) this.taskCompletionSource;
          synchronized (tracker.lock) {
            tracker.pendingSources.remove(source);
            return;
          }
        }
    }
  }

  /**
   * Same parent-first dispatch, for the pre-attached event; the context read matches
   * dispatchAttached.
   */
  public final void dispatchPreAttached(boolean recursive) {
    androidx.fragment.app.j0_2 manager = (androidx.fragment.app.j0_2) this.taskCompletionSource;
    Context context = manager.q.n;
    androidx.fragment.app.q_2 parent = manager.s;
    if (parent != null) {
      parent.n().n.dispatchPreAttached(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Same parent-first dispatch, for the pre-created event.
   */
  public final void dispatchPreCreated(boolean recursive) {
    androidx.fragment.app.q_2 parent =
        ((androidx.fragment.app.j0_2) taskCompletionSource).s;
    if (parent != null) {
      parent.n().n.dispatchPreCreated(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Same parent-first dispatch, for the resumed event.
   */
  public final void dispatchResumed(boolean recursive) {
    androidx.fragment.app.q_2 parent =
        ((androidx.fragment.app.j0_2) taskCompletionSource).s;
    if (parent != null) {
      parent.n().n.dispatchResumed(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Same parent-first dispatch, for saving instance state.
   */
  public final void dispatchSaveInstanceState(boolean recursive) {
    androidx.fragment.app.q_2 parent =
        ((androidx.fragment.app.j0_2) taskCompletionSource).s;
    if (parent != null) {
      parent.n().n.dispatchSaveInstanceState(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  public final void dispatchStarted(boolean recursive) {
    androidx.fragment.app.q_2 parent =
        ((androidx.fragment.app.j0_2) taskCompletionSource).s;
    if (parent != null) {
      parent.n().n.dispatchStarted(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * kind 4 prints both bounds, kind 9 names the ad network, and kind 15 prints the wrapped
   * object's simple class name followed by the add entries. Example: a wrapped Foo after add(3,
   * "size") and add(true, "open") prints Foo{size=3, open=true}.
   */
  @Override
  public final String toString() {
    switch (kind) {
      case 4:
        return "Bounds{lower="
            + (InsetValues) pendingExperiments
            + " upper="
            + (InsetValues) taskCompletionSource
            + "}";
      case 9:
        return (AdNetwork) taskCompletionSource + " adapter (safely wrapped)";
      case 15:
        {
          // 100 is only the initial capacity; longer output grows the builder.
          StringBuilder builder = new StringBuilder(100);
          builder.append(taskCompletionSource.getClass().getSimpleName());
          builder.append('{');
          int size = ((List) pendingExperiments).size();
          for (int index = 0; index < size; index++) {
            builder.append((String) ((List) pendingExperiments).get(index));
            // Writes the separator after every entry except the last.
            if (index < size - 1) {
              builder.append(", ");
            }
          }
          return builder.append('}').toString();
        }
      default:
        return super.toString();
    }
  }

  /**
   * Same parent-first dispatch, for the stopped event.
   */
  public final void dispatchStopped(boolean recursive) {
    androidx.fragment.app.q_2 parent =
        ((androidx.fragment.app.j0_2) taskCompletionSource).s;
    if (parent != null) {
      parent.n().n.dispatchStopped(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Same parent-first dispatch, for the view-created event.
   */
  public final void dispatchViewCreated(boolean recursive) {
    androidx.fragment.app.q_2 parent =
        ((androidx.fragment.app.j0_2) taskCompletionSource).s;
    if (parent != null) {
      parent.n().n.dispatchViewCreated(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  /**
   * Same parent-first dispatch, for the view-destroyed event.
   */
  public final void dispatchViewDestroyed(boolean recursive) {
    androidx.fragment.app.q_2 parent =
        ((androidx.fragment.app.j0_2) taskCompletionSource).s;
    if (parent != null) {
      parent.n().n.dispatchViewDestroyed(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList) pendingExperiments).iterator();
    if (iterator.hasNext()) {
      Casts.check(iterator.next());
      if (recursive) {
        throw null;
      }
      throw null;
    }
  }

  public final KeyListener wrapKeyListener(KeyListener listener) {
    // NumberKeyListener instances pass through untouched; every other listener is wrapped by the
    // emoji helper's impl.
    return !(listener instanceof NumberKeyListener)
        ? ((ViewHelper) ((EmojiInputHelper) taskCompletionSource).impl).wrapKeyListener(listener)
        : listener;
  }

  /**
   * Reads the same attribute as TextViewHelper.applyAttributes, index 14 of textViewAttrs with
   * true when absent, and hands it to the emoji impl's onVisibilityChanged.
   */
  public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
    TypedArray array =
        ((EditText) pendingExperiments)
            .getContext()
            .obtainStyledAttributes(attrs, StyleableAttrs.textViewAttrs, defStyleAttr, 0);
    boolean enabled;
    try {
      // The array is recycled in finally before the impl call, so an exception while reading still
      // releases it.
      enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
    } finally {
      array.recycle();
    }
    ((ViewHelper) ((EmojiInputHelper) taskCompletionSource).impl).onVisibilityChanged(enabled);
  }

  public final InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
    EmojiInputHelper helper = (EmojiInputHelper) this.taskCompletionSource;
    InputConnection wrapped;
    // A null connection returns null without reaching the impl.
    if (connection == null) {
      helper.getClass();
      wrapped = null;
    } else {
      wrapped = ((ViewHelper) helper.impl).wrapInputConnection(connection, info);
    }
    return wrapped;
  }

  /**
   * kind 13 gets two synchronized WeakHashMaps, whose entries can drop out once their keys are no
   * longer strongly reachable elsewhere. Any other kind gets an EntryStore and a HashSet.
   */
  public WrappedHelper(int kind) {
    this.kind = kind;
    if (kind != 13) {
      pendingExperiments = new EntryStore();
      taskCompletionSource = new HashSet<>();
      return;
    }
    pendingExperiments = Collections.synchronizedMap(new WeakHashMap<>());
    taskCompletionSource = Collections.synchronizedMap(new WeakHashMap<>());
  }

  /**
   * kind 11 queue: enqueue and takeAll use the list, and the PrefsManager's initState decides
   * whether enqueue still accepts work.
   */
  public WrappedHelper(PrefsManager manager) {
    kind = 11;
    this.taskCompletionSource = manager;
    pendingExperiments = new ArrayList<>();
  }

  /**
   * The int is ignored; this behaves like the single-argument form.
   */
  public WrappedHelper(PrefsManager manager, int unused) {
    this(manager);
  }

  /**
   * The argument order here differs from the next constructor, so check which slot each argument
   * lands in.
   */
  public WrappedHelper(Object pendingExperiments, int kind, Object taskCompletionSource) {
    this.kind = kind;
    this.pendingExperiments = pendingExperiments;
    this.taskCompletionSource = taskCompletionSource;
  }

  public WrappedHelper(Object taskCompletionSource, Object pendingExperiments, int kind) {
    this.kind = kind;
    this.taskCompletionSource = taskCompletionSource;
    this.pendingExperiments = pendingExperiments;
  }

  /**
   * kind 17: the first slot holds an AppSetIdFetcher built with the shared ApiAvailability; the
   * second holds the client made by AppSetClients.
   */
  public WrappedHelper(Context context) {
    kind = 17;
    ApiAvailability availability = ApiAvailability.instance;
    this.pendingExperiments = new AppSetIdFetcher(context, availability);
    taskCompletionSource = AppSetClients.create(context);
  }

  /**
   * kind 15: the object is used only for its class name in toString; checkNotNull rejects null
   * before it is stored.
   */
  public WrappedHelper(Object currentImpl) {
    kind = 15;
    Preconditions.checkNotNull(currentImpl);
    this.taskCompletionSource = currentImpl;
    pendingExperiments = new ArrayList<>();
  }

  /**
   * kind 22: a Handler on the main looper fills the second slot, so anything posted through it
   * runs on the main thread.
   */
  public WrappedHelper(ResultCallback callback) {
    kind = 22;
    taskCompletionSource = new Handler(Looper.getMainLooper());
    this.pendingExperiments = callback;
  }

  public WrappedHelper(TextView textView) {
    kind = 1;
    // getClass() acts as a null check and throws before the view is stored.
    textView.getClass();
    this.pendingExperiments = textView;
  }

  public WrappedHelper(EditText editText) {
    kind = 0;
    this.pendingExperiments = editText;
    // The EmojiInputHelper in the second slot is the delegate for wrapKeyListener, readAttributes
    // and wrapInputConnection.
    taskCompletionSource = new EmojiInputHelper(editText);
  }

  public WrappedHelper(androidx.fragment.app.j0_2 manager) {
    // kind 6: every dispatch method reads the manager from the second slot and walks this list.
    kind = 6;
    pendingExperiments = new CopyOnWriteArrayList<>();
    this.taskCompletionSource = manager;
  }

  public WrappedHelper(ArrayList list, ArrayList list2) {
    kind = 2;
    // Sizes come from list. list2 must be at least as long as list, and a null element in either
    // fails when unboxed.
    int size = list.size();
    pendingExperiments = new int[size];
    taskCompletionSource = new float[size];
    for (int i = 0; i < size; i++) {
      ((int[]) pendingExperiments)[i] = (Integer) list.get(i);
      ((float[]) taskCompletionSource)[i] = (Float) list2.get(i);
    }
  }

  public WrappedHelper(int a, int b) {
    kind = 2;
    pendingExperiments = new int[] {a, b};
    // The two values sit at positions 0 and 1.
    taskCompletionSource = new float[] {0.0f, 1.0f};
  }

  public WrappedHelper(int a, int b, int col) {
    kind = 2;
    pendingExperiments = new int[] {a, b, col};
    // The three values sit at 0, 0.5 and 1, so the middle one is placed halfway.
    taskCompletionSource = new float[] {0.0f, 0.5f, 1.0f};
  }

  public WrappedHelper(InsetValues lower, InsetValues upper) {
    kind = 18;
    // Both bounds must be non-null; getClass throws otherwise.
    lower.getClass();
    upper.getClass();
    if (!(0.0f <= 0.0f)) {
      throw new IllegalArgumentException();
    }
    this.pendingExperiments = lower;
    this.taskCompletionSource = upper;
  }
}
