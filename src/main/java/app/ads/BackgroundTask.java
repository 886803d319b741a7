/*
 * Runs one of three jobs chosen by type. Type 0 appends a metric sample to the stored ping
 * schedule, subject to the per-flag quotas in the PingManager's limits map, then asks the manager
 * to postpone its update by the delay. Type 1 builds a MediationRequest from an app list response,
 * counting packages already installed and keeping the rest with their labels. It then passes the
 * request and callback to a static call and wakes waiters on the MediationRequest class lock. Any
 * other type reposts a runnable on a task queue's handler after the delay, replacing an earlier
 * posting of it.
 */
package app.ads;

import android.os.Handler;

import app.messages.AppListResponse;
import app.messages.Record2;
import app.messages.MetricSample;
import app.messages.Schedule;
import app.prefs.PackageUtils;
import app.prefs.QueueRunnable;
import app.prefs.TaskQueue;

import java.util.ArrayList;
import java.util.Map;

/**
 * Generic background job executor.
 * The type selects which job runs with the given callback, params and delay.
 */
public final class BackgroundTask implements Runnable {

    public final int type;
    public final Object callback;
    public final Object params;
    /**
     * A delay in milliseconds: type 0 passes it to postponeUpdate, and types other than 0 and 1
     * use it for postDelayed.
     */
    public final long delayDue;

    public BackgroundTask(Object callback, Object params, long delayDue, int type) {
        this.type = type;
        this.callback = callback;
        this.params = params;
        this.delayDue = delayDue;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                MetricSample sample = (MetricSample) params;
                // Drop samples whose per-flag quota is used up.
                if ((sample.bits & 8) == 8) {
                    PingManager manager = (PingManager) callback;
                    // Only flags with an entry are limited, and a missing entry means unlimited;
                    // e.g. flag 4 starts at 1, so the first such sample passes and stores 0, and
                    // later ones are dropped.
                    Integer count = (Integer) manager.limits.get(sample.flags);
                    if (count != null) {
                        if (count <= 0) {
                            return;
                        }

                        manager.limits.put(sample.flags, count - 1);
                    }
                }

                // The whole schedule is read, extended and written back to the ping file for every
                // sample.
                k1.v_2 schedule = PingManager.loadPingOrDefault();
                schedule.d();
                Schedule pending = (Schedule) schedule.b;
                k1.g0_2 samples = pending.samples_;
                if (!((k1.i_2) samples).a) {
                    pending.samples_ = k1.c0_2.i(samples);
                }
                pending.samples_.add(sample);
                PingManager.savePing((Schedule) schedule.f());
                ((PingManager) callback).postponeUpdate(delayDue);
                break;
            case 1:
                // Resolve the app list, count already installed packages, then notify the waiter.
                AppListResponse response = com.appbrain.a.c_2.a((String) params);
                MediationRequest result = new MediationRequest();
                result.items = new ArrayList<>();
                result.listeners = new ArrayList<>();
                result.loaded = true;

                // A null response records the name "error" and marks the request as not loaded.
                if (response == null) {
                    k1.v_2 request = com.appbrain.a.c_2.a((com.appbrain.a.c_2) callback);
                    request.d();
                    Record2 info = (Record2) request.b;
                    info.bitField |= 2;
                    info.name = "error";
                    result.loaded = false;
                } else {
                    k1.v_2 request = com.appbrain.a.c_2.a((com.appbrain.a.c_2) callback);
                    String name = response.name;
                    request.d();
                    Record2 info = (Record2) request.b;
                    // Rejects a null name.
                    name.getClass();
                    info.bitField |= 2;
                    info.name = name;
                    // Each index of packages pairs with the same index of labels; e.g. three
                    // packages, one installed, give count 1 and two items with their two labels.
                    for (int position = 0; position < response.packages.size(); ++position) {
                        String indexKey = (String) response.packages.get(position);
                        if (PackageUtils.findPackageInfo(indexKey) != null) {
                            ++result.count;
                        } else {
                            result.items.add(indexKey);
                            result.listeners.add((String) response.labels.get(position));
                        }
                    }
                }

                // The hand-off and notifyAll happen under the same class lock, so waiters on
                // MediationRequest.class wake only after the result has been passed on.
                synchronized (MediationRequest.class) {
                    com.appbrain.a.c_2.a((com.appbrain.a.c_2) callback, result);
                    MediationRequest.class.notifyAll();
                }
                break;
            default:
                TaskQueue queue = (TaskQueue) callback;
                Runnable action = (Runnable) params;
                // Removing the earlier wrapper for this action and cancelling its callbacks means
                // a repeat call restarts the delay instead of adding a second posting.
                Runnable cancel = (Runnable) ((Map) queue.map).remove(action);
                Handler handler = (Handler) queue.handler;
                if (cancel != null) {
                    handler.removeCallbacks(cancel);
                }
                Runnable delayed = new QueueRunnable(queue, action, 1);
                ((Map) queue.map).put(action, delayed);
                handler.postDelayed(delayed, delayDue);
                break;
        }
    }
}
