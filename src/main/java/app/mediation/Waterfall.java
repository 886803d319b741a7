/*
 * Orders the entries of one config by weight and hands them out one at a time: push appends the
 * sorted entries and poll removes the head. Both methods are synchronized on the waterfall.
 */
package app.mediation;

import app.proto.MeasurementBatch;
import app.proto.MediationEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The waterfall of one loader: the config's entries, tried one after the other, the entry with the
 * highest weight first; entries of equal weight keep the config's order.
 */
public final class Waterfall {
    public final LinkedList<MediationEntry> entries = new LinkedList<>();

    public final synchronized void push(MeasurementBatch config) {
        final List items = config.items;
        final List weights = config.weights;
        ArrayList<Integer> order = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            order.add(i);
        }
        // A stable sort, so equal weights keep their order.
        Collections.sort(order, (a, b) -> Float.compare(weightOf(weights, b), weightOf(weights, a)));
        // New entries go after any that are still queued; nothing is cleared first.
        for (int i : order) {
            entries.add((MediationEntry) items.get(i));
        }
    }

    private static float weightOf(List weights, int i) {
        // A weight that is not a Float throws ClassCastException.
        return i < weights.size() ? (Float) weights.get(i) : 0f;
    }

    /**
     * The next entry to try, or null when the waterfall is used up.
     */
    public final synchronized MediationEntry poll() {
        return entries.poll();
    }
}
