/*
 * Keeps a list of events across restarts by storing it in SDK preferences under SendAppEvents as
 * newline-separated Base64 strings. The in-memory list stays null until ensureLoaded first reads
 * and decodes that string, and every List method calls ensureLoaded before using it. Methods that
 * change the list apply the change, trim it to 32 entries when adding, then call save to rewrite
 * the stored string. Iterators and sublists returned here work on the in-memory list directly, so
 * edits through them stay in memory until a later save.
 */
package app.ads;

import android.util.Base64;

import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;

import app.util.AdUtils;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class EventQueue implements List<k1.c0_2> {
    /**
     * Handed to AdUtils.decodeEvent with each stored string during loading.
     */
    public final k1.w_2 source;
    /**
     * Null until ensureLoaded runs; read it only after that call.
     */
    public ArrayList<k1.c0_2> events;

    public EventQueue(k1.w_2 source) {
        this.source = source;
    }

    @Override
    public void add(int location, k1.c0_2 object) {
        ensureLoaded();
        events.add(location, object);
        // Trimming comes before saving, so the stored copy never holds more than 32 entries.
        // Inserting at 0 into a full list of 32 drops the new event itself.
        enforceSizeLimit("add_index");
        save();
    }

    @Override
    public boolean addAll(int location, Collection<? extends k1.c0_2> collection) {
        ensureLoaded();
        boolean changed = events.addAll(location, collection);
        // An empty collection leaves the list unchanged, so nothing is trimmed or written.
        if (changed) {
            enforceSizeLimit("addAll");
            save();
        }
        return changed;
    }

    /**
     * Only strings that decode to a non-null event are kept; others are dropped silently.
     */
    public void ensureLoaded() {
        // Loading happens once; later calls see a non-null list and do nothing.
        if (events == null) {
            events = new ArrayList<>();

            StatsStore state = SharedState.instance;
            PrefsStore sdkPrefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);

            // Stored as newline-separated Base64 strings
            String[] base64Events = sdkPrefs.getString("SendAppEvents", "").split("\n");

            for (String base64Event : base64Events) {
                k1.c0_2 event = AdUtils.decodeEvent(source, base64Event);
                if (event != null) {
                    events.add(event);
                }
            }

            // Stored data may hold more than 32 entries. The trimmed list is not written back
            // here, only on the next save.
            enforceSizeLimit("init");
        }
    }

    /**
     * Past 32 events the oldest, at the front, are removed: with 33 events the first goes and 32
     * stay.
     */
    public void enforceSizeLimit(String op) {
        if (events.size() > 32) {
            AdUtils.logWarning("Collection size was " + events.size() + ", > 32 @" + op);
            int toRemove = events.size() - 32;
            // Each removal at index 0 shifts the remaining entries left, so the oldest go first.
            for (int i = 0; i < toRemove; i++) {
                events.remove(0);
            }
        }
    }

    @Override
    public void clear() {
        ensureLoaded();
        events.clear();
        save();
    }

    @Override
    public boolean contains(Object object) {
        ensureLoaded();
        return events.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        ensureLoaded();
        return events.containsAll(collection);
    }

    /**
     * Every element is stored as its message bytes in Base64.
     */
    public void save() {
        // Reads events without loading it, so callers must call ensureLoaded first, as every
        // method here does.
        StringBuilder sb = new StringBuilder();
        for (k1.c0_2 event : events) {
            // Separators go only between entries, matching the split on newline in ensureLoaded.
            if (sb.length() > 0) sb.append("\n");
            sb.append(Base64.encodeToString(event.toByteArray(), Base64.NO_WRAP));
        }
        String serialized = sb.toString();

        StatsStore state = SharedState.instance;
        PrefsStore sdkPrefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
        PrefsEditor editor = new PrefsEditor(sdkPrefs);
        editor.putString("SendAppEvents", serialized);
        // The whole list is rewritten on each call, not just the changed entry.
        PrefsManager.applyEditor(editor);
    }

    @Override
    public k1.c0_2 get(int location) {
        ensureLoaded();
        return events.get(location);
    }

    @Override
    public int indexOf(Object object) {
        ensureLoaded();
        return events.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        ensureLoaded();
        return events.isEmpty();
    }

    @Override
    public Iterator<k1.c0_2> iterator() {
        ensureLoaded();
        return events.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        ensureLoaded();
        return events.lastIndexOf(object);
    }

    @Override
    public ListIterator<k1.c0_2> listIterator() {
        ensureLoaded();
        return events.listIterator();
    }

    @Override
    public k1.c0_2 remove(int location) {
        ensureLoaded();
        k1.c0_2 removed = events.remove(location);
        // An out-of-range index throws before save, so the stored copy is left untouched.
        save();
        return removed;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        ensureLoaded();
        boolean changed = events.removeAll(collection);
        if (changed) save();
        return changed;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        ensureLoaded();
        boolean changed = events.retainAll(collection);
        if (changed) save();
        return changed;
    }

    @Override
    public k1.c0_2 set(int location, k1.c0_2 object) {
        ensureLoaded();
        k1.c0_2 old = events.set(location, object);
        save();
        return old;
    }

    @Override
    public int size() {
        ensureLoaded();
        return events.size();
    }

    @Override
    public List<k1.c0_2> subList(int fromIndex, int toIndex) {
        ensureLoaded();
        return events.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        ensureLoaded();
        return events.toArray();
    }

    @Override
    public boolean add(k1.c0_2 object) {
        ensureLoaded();
        boolean added = events.add(object);
        // ArrayList.add always returns true, so this path always trims and saves.
        enforceSizeLimit("add");
        save();
        return added;
    }

    @Override
    public boolean addAll(Collection<? extends k1.c0_2> collection) {
        ensureLoaded();
        boolean added = events.addAll(collection);
        if (added) {
            enforceSizeLimit("addAll");
            save();
        }
        return added;
    }

    @Override
    public ListIterator<k1.c0_2> listIterator(int location) {
        ensureLoaded();
        return events.listIterator(location);
    }

    @Override
    public boolean remove(Object object) {
        ensureLoaded();
        // Only the first equal event is removed, and storage is rewritten only if one was found.
        boolean removed = events.remove(object);
        if (removed) save();
        return removed;
    }

    @Override
    public <T> T[] toArray(T[] array) {
        ensureLoaded();
        return events.toArray(array);
    }
}
