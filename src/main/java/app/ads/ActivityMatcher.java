/*
 * Filter that accepts an Envelope only when its page options' enabled flag equals expected and the
 * stored class name fully matches the options' title read as a regular expression.
 */
package app.ads;

import android.app.Activity;

import app.messages.Envelope;
import app.messages.PageOptions;

public final class ActivityMatcher implements ItemFilter {
    public final String className;
    public int kind;
    public final boolean expected;

    public ActivityMatcher(Activity activity, boolean expected){this.kind=0;this.className=activity.getClass().getName();this.expected=expected;}
    public ActivityMatcher(Activity activity, boolean expected, int variant){this(activity, expected);}
    public ActivityMatcher(String className, boolean expected){this.kind=1;this.className=className;this.expected=expected;}

    @Override
    public final boolean matches(Envelope item) {
        int payloadCase = item.payloadCase_;
        // An envelope whose payload case is not 7 is judged by PageOptions.DEFAULT_INSTANCE.
        boolean isTargetAd =(payloadCase == 7
                ? (PageOptions) item.payload
                : PageOptions.DEFAULT_INSTANCE)
                .enabled;
        if (expected != isTargetAd) return false;
        String targetActivity =(payloadCase == 7
                ? (PageOptions) item.payload
                : PageOptions.DEFAULT_INSTANCE)
                .title;
        // String.matches treats the title as the pattern and the class name as input, so a title
        // of ".*Main.*" matches any class name containing Main.
        return className.matches(targetActivity);
    }

    @Override
    public final String toString(){switch(kind){
        case 1:
            return className + " " + expected;
        }return super.toString();}
}
