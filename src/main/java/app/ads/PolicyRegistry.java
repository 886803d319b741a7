/*
 * Keeps, per activity and event number, the filters that decide whether a server rule applies.
 * register appends a filter, creating the activity's SparseArray and the event's list as needed;
 * matches asks the filters in registration order and stops at the first that accepts the rule.
 * Both methods are synchronized on the registry, so registering and matching from different
 * threads see the same lists.
 */
package app.ads;

import android.app.Activity;
import android.util.SparseArray;

import app.messages.Envelope;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Trigger conditions of an activity, by event: 1 = the user came back (NestedBitSet, time since
 * the last use), 2 = the activity started (ActivityMatcher, activity name). A server rule
 * (Envelope) applies to an activity and event when one of the filters registered for them matches
 * it. Activities are held weakly.
 */
public final class PolicyRegistry {
    public static final PolicyRegistry DEFAULT_POLICY = new PolicyRegistry();

    /**
     * Weak keys: once nothing else references an activity, it drops out together with all its
     * filters.
     */
    private final WeakHashMap<Activity, SparseArray<List<ItemFilter>>> filters = new WeakHashMap<>();

    public final synchronized void register(Activity activity, int event, ItemFilter filter) {
        SparseArray<List<ItemFilter>> events = filters.get(activity);
        if (events == null) {
            events = new SparseArray<>();
            filters.put(activity, events);
        }
        List<ItemFilter> list = events.get(event);
        if (list == null) {
            list = new ArrayList<>();
            events.put(event, list);
        }
        // The same filter added twice is kept twice; matches needs only one to accept.
        list.add(filter);
    }

    public final synchronized boolean matches(Activity activity, int event, Envelope rule) {
        SparseArray<List<ItemFilter>> events = filters.get(activity);
        // An activity or event with nothing registered matches no rule.
        List<ItemFilter> list = events == null ? null : events.get(event);
        if (list != null) {
            for (ItemFilter filter : list) {
                if (filter.matches(rule)) {
                    return true;
                }
            }
        }
        return false;
    }
}
