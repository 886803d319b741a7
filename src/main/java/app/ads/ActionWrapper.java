/*
 * One class that plays several roles chosen by the constructor: a swipe dismisser around a
 * SwipeDismissBehavior, a task continuation around a WrappedHelper, a log prefix around a String,
 * or a holder for an LruCache or a toggle group. Every instance method casts target to the type
 * its role needs, so calling a method meant for another role throws ClassCastException. The static
 * helpers animateMargins and formatMessage use no instance state, and logInfo passes target to
 * formatMessage as the prefix.
 */
package app.ads;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.WeakHashMap;

import anim.MarginAnimation;
import app.api.StatusException;
import app.prefs.LruCache;
import app.ui.WrappedHelper;
import app.view.commands.Dismisser;
import app.view.compat.LayoutDirectionCompat;

public final class ActionWrapper implements com.google.android.gms.common.api.internal.i_2, Continuation, Dismisser {
    /**
     * Holds the wrapped object; its runtime type depends on which constructor ran, and the methods
     * below cast it without checking.
     */
    public Object target;
    /**
     * Set per constructor: 1 for the cache, 9 for a toggle group, 13 for a swipe behavior, 14 for
     * a log prefix, or whatever the two-argument constructor receives.
     */
    public int kind;

    public ActionWrapper() {
        kind = 1;
        // sized to hold about 100 entries
        int capacity = (int) Math.ceil(133.3333282470703) + 1;
        target = new LruCache(capacity);
    }

    public static void animateMargins(
            View view,
            int endLeftMargin,
            int endTopMargin,
            int endRightMargin,
            int endBottomMargin,
            TextAnimationListener listener) {
        // A new animation starts only when none is attached or the attached one has ended; a call
        // made while one is running is dropped, not queued.
        if (view.getAnimation() == null || view.getAnimation().hasEnded()) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int originalLeftMargin = layoutParams.leftMargin;
            int originalRightMargin = layoutParams.rightMargin;
            int originalTopMargin = layoutParams.topMargin;
            int originalBottomMargin = layoutParams.bottomMargin;
            // Each side is passed as its end value, then its start and the distance to travel: a
            // left margin going from 10 to 30 gives start 10 and delta 20. The end values go in
            // left, right, top, bottom order, unlike this method's parameters.
            Animation animation =
                    new MarginAnimation(
                            view,
                            endLeftMargin,
                            endRightMargin,
                            endTopMargin,
                            endBottomMargin,
                            originalLeftMargin,
                            endLeftMargin - originalLeftMargin,
                            originalRightMargin,
                            endRightMargin - originalRightMargin,
                            originalTopMargin,
                            endTopMargin - originalTopMargin,
                            originalBottomMargin,
                            endBottomMargin - originalBottomMargin);
            animation.setDuration(200 );
            if (listener != null) {
                animation.setAnimationListener(listener);
            }
            view.startAnimation(animation);
        }
    }

    public static String formatMessage(String prefix, String msg, Object... args) {
        // Formatting runs only when arguments are given, so a message with no arguments keeps any
        // % signs literally.
        if (args.length > 0) {
            try {
                msg = String.format(Locale.US, msg, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(msg), e);
                msg = msg + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return prefix + " : " + msg;
    }

    @Override
    public final boolean dismissView(View child) {
        // Only when r(child) returns true is the child moved by its full width and faded to zero
        // alpha; otherwise nothing changes and false is returned.
        if (((SwipeDismissBehavior)target).r(child)) {
            WeakHashMap viewTags = g0.s0_2.a;
            boolean isRtl = LayoutDirectionCompat.getLayoutDirection(child) == 1;
            // With d equal to 0 in a right-to-left layout, or 1 in a left-to-right one, the offset
            // is the negative width, so a 300-pixel child goes to -300; any other case moves it to
            // +300.
            boolean isEndToStartSwipe =
                    (((SwipeDismissBehavior)target).d == 0 && isRtl)
                            || (((SwipeDismissBehavior)target).d == 1 && !isRtl);
            int offset;
            if (isEndToStartSwipe) {
                offset = -child.getWidth();
            } else {
                offset = child.getWidth();
            }
            g0.s0_2.j(offset, child);
            child.setAlpha(0.0f);
            ((SwipeDismissBehavior)target).getClass();
            return true;
        }

        return false;
    }

    public final void logInfo(String msg, Object... data) {
        // The loggable check comes first so no formatting is done when info logging is off; target
        // must be the String built by the String constructor.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage((String) target, msg, (Object[]) data));
        }
    }

    @Override
    public final Object then(Task task) {
        WrappedHelper helper=(WrappedHelper)target;
        // Successful and canceled tasks, and failures that are not a StatusException, pass through
        // unchanged; the WrappedHelper cast above still runs for them.
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }

        Exception e = task.getException();
        if (!(e instanceof StatusException)) {
            return task;
        }
        int errorCode = ((StatusException)
                e)
                .status.code;
        switch (errorCode) {
            case 43003:
            case 43001:
            case 43002:
            case 17:
                // these status codes are answered with a new request
                return ((AppSetIdClient)
                        helper.taskCompletionSource).getAppSetIdInfo();
            // These two codes become failed tasks carrying a readable message instead of the
            // original exception, while unlisted codes return the original task.
            case 43000:
            case 15:
                if (errorCode == 43000) {
                    return Tasks.forException(
                            new Exception(
                                    "Failed to get app set ID due to an internal error. Please try"
                                            + " again later."));
                } else {
                    return Tasks.forException(
                            new Exception(
                                    "The operation to get app set ID timed out. Please try again"
                                            + " later."));
                }
            default:
                return task;
        }
    }

    public ActionWrapper(Object target,int kind){
        this.kind=kind;this.target = target;}

    /**
     * Sets f to 0.1, g_3 to 0.6 and d to 0 on the given behavior; the clamps to [0, 1] leave these
     * values as they are.
     */
    public ActionWrapper(SwipeDismissBehavior swipeDismissBehavior) {
        kind = 13;
        target = swipeDismissBehavior;
        SwipeDismissBehavior<?> v = swipeDismissBehavior;
        v.getClass();
        v.f = (Math.min(Math.max(0f, 0.1f), 1f));
        v.g_3 = (Math.min(Math.max(0f, 0.6f), 1f));
        v.d = (0);
    }

    public ActionWrapper(MaterialButtonToggleGroup target){this(target,9);}
    public ActionWrapper(String target){
        // With uid 10123, pid 4567 and "Tag" the prefix is "UID: [10123]  PID: [4567] Tag", so
        // logInfo lines read "UID: [10123]  PID: [4567] Tag : message".
        this.kind=14;this.target = ("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ").concat(target);
    }
}
