package app.mediation;

import app.prefs.RandomHolder;
import app.proto.MeasurementBatch;
import app.proto.MediationEntry;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The waterfall of one loader: the config's entries, to be tried one after the other. The order is
 * drawn by weight (an entry with twice the weight comes first twice as often); a config without a
 * weight per entry keeps its order.
 */
public final class ArrowDrawable {
    public final LinkedList<MediationEntry> entries = new LinkedList<>();

    public final synchronized void push(MeasurementBatch config) {
        List items = config.items;
        List weights = config.weights;
        ArrayList<MediationEntry> left = new ArrayList<>();
        ArrayList<Float> leftWeights = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            left.add((MediationEntry) items.get(i));
            leftWeights.add(weights.size() == items.size() ? Math.max(0f, (Float) weights.get(i)) : 1f);
        }
        if (weights.size() != items.size()) {
            entries.addAll(left);
            return;
        }
        while (!left.isEmpty()) {
            float total = 0f;
            for (float w : leftWeights) {
                total += w;
            }
            int pick = 0;
            if (total > 0f) {
                float r = RandomHolder.random.nextFloat() * total;
                while (pick < left.size() - 1 && r >= leftWeights.get(pick)) {
                    r -= leftWeights.get(pick);
                    pick++;
                }
            }
            entries.add(left.remove(pick));
            leftWeights.remove(pick);
        }
    }

    /**
     * The next entry to try, or null when the waterfall is used up.
     */
    public final synchronized MediationEntry poll() {
        return entries.poll();
    }
}
