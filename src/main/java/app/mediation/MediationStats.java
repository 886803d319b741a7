/*
 * Keeps every mediation request record in one process-wide object, reached through getInstance. A
 * loader opens a record, gets its id back, and then reports through the record methods. Each of
 * these looks the record up in open, changes one field and passes it to commit, which stores it
 * back or, at status 4, retires it to the bounded finished list. Every method is synchronized on
 * the instance, so the nested findRequest and commit calls re-enter the same lock.
 */
package app.mediation;

import android.util.Log;

import app.api.AdSource;
import app.data.AdUnitRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * Records of the mediation requests, by request id. Callers that read, change and store a record
 * hold this object's lock; finished records (status 4) leave the open set and are kept in
 * {@link #finished}, the most recent last.
 */
public final class MediationStats {
    /**
     * The finished list never holds more than this many records; the oldest is dropped first.
     */
    private static final int MAX_FINISHED = 50;
    private static MediationStats instance;

    public final HashMap<String, MediationRequest> open = new HashMap<>();
    public final ArrayList<MediationRequest> finished = new ArrayList<>();

    /**
     * Created lazily on the first call; the static lock makes sure only one instance is ever made.
     */
    public static synchronized MediationStats getInstance() {
        if (instance == null) {
            instance = new MediationStats();
        }
        return instance;
    }

    /**
     * Opens the record of a new request for the ad unit and returns its id, which the loader uses
     * from then on.
     */
    public final synchronized String openRequest(AdSource adSource, int kind) {
        // A random UUID gives each request its own key, and the new record starts with status 1
        // and empty event lists.
        String id = UUID.randomUUID().toString();
        open.put(id, new MediationRequest(id, adSource, kind));
        return id;
    }

    /**
     * Looks only in open, so every record call on a finished or unknown id does nothing.
     */
    public final synchronized MediationRequest findRequest(String id) {
        return open.get(id);
    }

    /**
     * Stores the record; a finished one is moved to the finished list.
     */
    public final synchronized void commit(MediationRequest request) {
        if (request.status == 4) {
            // Removing from open first keeps a record committed at status 4 twice from being
            // listed twice. With 50 records already finished, the 51st is appended and the entry
            // at index 0 is dropped, which leaves 50.
            if (open.remove(request.id) != null) {
                finished.add(request);
                if (finished.size() > MAX_FINISHED) {
                    finished.remove(0);
                }
                Log.println(Log.DEBUG, "AppBrain", "Mediation request " + request.id + " finished: " + request.codes
                        + (request.shown ? ", shown" : "") + (request.clicked ? ", clicked" : ""));
            }
        } else {
            // Putting the record back under the same id replaces the old entry, so a record
            // changed in place is stored only once.
            open.put(request.id, request);
        }
    }

    /**
     * The label of the config the request uses.
     */
    public final synchronized void record(String id, String label) {
        MediationRequest request = findRequest(id);
        if (request != null) {
            request.label = label;
            commit(request);
        }
    }

    public final synchronized void recordFailure(String id, AdUnitRef unit, LoadError error) {
        MediationRequest request = findRequest(id);
        if (request != null) {
            request.addFailure(unit, error.code);
            commit(request);
        }
    }

    /**
     * The network whose ad loaded.
     */
    public final synchronized void recordLoad(String id, AdUnitRef unit) {
        MediationRequest request = findRequest(id);
        if (request != null) {
            request.loadedUnit = unit;
            commit(request);
        }
    }

    public final synchronized void recordShow(String id) {
        MediationRequest request = findRequest(id);
        if (request != null) {
            request.shown = true;
            commit(request);
        }
    }

    public final synchronized void recordClick(String id) {
        MediationRequest request = findRequest(id);
        if (request != null) {
            request.clicked = true;
            commit(request);
        }
    }

    /**
     * The shown ad was closed: the request is finished.
     */
    public final synchronized void recordClose(String id) {
        MediationRequest request = findRequest(id);
        if (request != null) {
            request.closed = true;
            // recordClose is the only method here that sets status 4, so closing is what moves a
            // record into the finished list.
            request.status = 4;
            commit(request);
        }
    }
}
