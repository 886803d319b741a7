/*
 * SharedPreferences.Editor that writes straight into a PrefsStore's in-memory maps, under the
 * store's lock, with no buffering. Strings go to the string map. Ints, booleans (1 or 0) and
 * floats (their bit pattern) are widened to longs in the long map. apply bumps the store's version
 * and schedules at most one pending disk write, 100 ms later on the main thread. commit just calls
 * apply.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsEditor implements SharedPreferences.Editor {
    
    public final PrefsStore store;

    public PrefsEditor(PrefsStore prefsStore) {
        store = prefsStore;
    }

    @Override
    public final SharedPreferences.Editor clear() {
        synchronized (store) {
            store.strings.clear();
            store.longs.clear();
            return this;
        }
    }

    @Override
    public final SharedPreferences.Editor putLong(String key, long value) {
        synchronized (store) {
            store.longs.put(key, value);
            return this;
        }
    }

    @Override
    public final SharedPreferences.Editor remove(String key) {
        synchronized (store) {
            store.strings.remove(key);
            store.longs.remove(key);
            return this;
        }
    }

    @Override
    public final SharedPreferences.Editor putStringSet(String key, Set<String> set) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        synchronized (store) {
            store.longs.put(key, value ? 1L : 0L);
            return this;
        }
    }

    @Override
    public final SharedPreferences.Editor putFloat(String key, float value) {
        synchronized (store) {
            // Stores the raw bits: 1.0f becomes 1065353216. Reading the key back as a long or int
            // therefore gives the bit pattern, not the float.
            store.longs.put(key, (long) Float.floatToIntBits(value));
            return this;
        }
    }

    @Override
    public final SharedPreferences.Editor putInt(String key, int value) {
        synchronized (store) {
            store.longs.put(key, (long) value);
            return this;
        }
    }

    @Override
    public final void apply() {
        PrefsStore store1 = this.store;
        store1.version.incrementAndGet();
        // Only the caller that flips the flag from false to true posts a write. Applies made
        // before that write runs only bump the version, and the write picks them up.
        if (store1.writeScheduled.compareAndSet(false, true)) {
            AndroidUtils.runOnMainDelayed(new WriteRunnable(store1, 1), 100L);
        }
    }

    @Override
    public final SharedPreferences.Editor putString(String key, String value) {
        synchronized (store) {
            // A null value removes the key, as SharedPreferences does.
            if (value == null) {
                return remove(key);
            }
            store.strings.put(key, value);
            return this;
        }
    }

    @Override
    public final boolean commit() {
        apply();
        return true;
    }
}
