package app.ads;

import android.util.Base64;

import app.prefs.PrefsEditor;
import app.prefs.PrefsLoader;
import app.prefs.PrefsManager;
import app.prefs.PrefsStore;

import util.AdUtils;

import model.AppEvent;
import model.AdUnit;
import model.BinaryEvent;
import model.EventSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Lazily loaded list of events persisted in SDK prefs; every mutating call writes the whole list
 * back.
 */
public final class EventQueue implements List<AppEvent> {
    public final EventSource source;
    /**
     * Null until ensureLoaded runs; save and enforceSizeLimit read it directly, so they need it
     * loaded first.
     */
    public ArrayList<AppEvent> events;

    public EventQueue(EventSource source) {
        this.source = source;
    }

    @Override
    public void add(int location, AppEvent object) {
        ensureLoaded();
        events.add(location, object);
        // Trimming runs before save so the stored string never holds more than the trimmed list.
        enforceSizeLimit("add_index");
        save();
    }

    @Override
    public boolean addAll(int location, Collection<? extends AppEvent> collection) {
        ensureLoaded();
        boolean changed = events.addAll(location, collection);
        if (changed) {
            enforceSizeLimit("addAll");
            save();
        }
        return changed;
    }

    /**
     * Only strings that decode to a non-null AdUnit are kept; others are dropped silently.
     */
    public void ensureLoaded() {
        if (events == null) {
            events = new ArrayList<>();

            SharedState state = SharedStateHolder.instance;
            PrefsStore sdkPrefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);

            // Stored as newline-separated Base64 strings
            String[] base64Events = sdkPrefs.getString("SendAppEvents", "").split("\n");

            for (String base64Event : base64Events) {
                AdUnit adUnit = AdUtils.decodeEvent(source, base64Event);
                if (adUnit != null) {
                    events.add(adUnit);
                }
            }

            // The trim here is not saved; prefs keep the untrimmed list until the next mutation.
            enforceSizeLimit("init");
        }
    }

    /**
     * With 33 events the loop removes 17 and leaves 16, since it stops once the index reaches the
     * shrinking size.
     */
    public void enforceSizeLimit(String op) {
        if (events.size() > 32) {
            AdUtils.logWarning("Collection size was " + events.size() + ", > 32 @" + op);
            int toRemove = events.size();
            // The list shrinks while the index advances, so every other event is removed
            for (int i = 0; i < events.size(); i++) {
                events.remove(i);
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
     * Every element must be a BinaryEvent; any other AppEvent makes the cast throw.
     */
    public void save() {
        StringBuilder sb = new StringBuilder();
        for (AppEvent event : events) {
            if (sb.length() > 0) sb.append("\n");
            // NO_WRAP keeps each entry on one line, so the newline join splits back into whole
            // entries.
            sb.append(Base64.encodeToString(((BinaryEvent) event).toBytes(), Base64.NO_WRAP));
        }
        String serialized = sb.toString();

        SharedState state = SharedStateHolder.instance;
        PrefsStore sdkPrefs = PrefsLoader.awaitStore(PrefsManager.instance.sdkPrefs);
        PrefsEditor editor = new PrefsEditor(sdkPrefs);
        editor.putString("SendAppEvents", serialized);
        PrefsManager.applyEditor(editor);
    }

    @Override
    public AppEvent get(int location) {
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
    public Iterator<AppEvent> iterator() {
        ensureLoaded();
        // Changes made through iterators or sub-lists are not saved until another mutating call
        // runs.
        return events.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        ensureLoaded();
        return events.lastIndexOf(object);
    }

    @Override
    public ListIterator<AppEvent> listIterator() {
        ensureLoaded();
        return events.listIterator();
    }

    @Override
    public AppEvent remove(int location) {
        ensureLoaded();
        AppEvent removed = events.remove(location);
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
    public AppEvent set(int location, AppEvent object) {
        ensureLoaded();
        AppEvent old = events.set(location, object);
        save();
        return old;
    }

    @Override
    public int size() {
        ensureLoaded();
        return events.size();
    }

    @Override
    public List<AppEvent> subList(int fromIndex, int toIndex) {
        ensureLoaded();
        return events.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        ensureLoaded();
        return events.toArray();
    }

    @Override
    public boolean add(AppEvent object) {
        ensureLoaded();
        boolean added = events.add(object);
        // This path always saves, even when the list did not change.
        enforceSizeLimit("add");
        save();
        return added;
    }

    @Override
    public boolean addAll(Collection<? extends AppEvent> collection) {
        ensureLoaded();
        boolean added = events.addAll(collection);
        if (added) {
            enforceSizeLimit("addAll");
            save();
        }
        return added;
    }

    @Override
    public ListIterator<AppEvent> listIterator(int location) {
        ensureLoaded();
        return events.listIterator(location);
    }

    @Override
    public boolean remove(Object object) {
        ensureLoaded();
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
