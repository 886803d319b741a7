/*
 * Writes a PrefsStore to a file, removes one string and one long, writes again, then loads a new
 * PrefsStore from the same file. It checks that exactly the surviving entries come back, including
 * a non-ASCII string and Long.MIN_VALUE.
 */
package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.prefs.PrefsEditor;
import app.prefs.PrefsStore;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

/** A PrefsStore file written through the coded streams and read back. */
public class PrefsStoreFileTest {

    @Test
    public void writeAndReadBackWithRemovals() throws Exception {
        File dir = Files.createTempDirectory("prefs").toFile();
        File file = new File(dir, "store");
        PrefsStore store = new PrefsStore(file);
        // Each batch of map changes is made under the store's lock, and a version increment
        // follows it before write is called.
        synchronized (store) {
            store.strings.put("name", "value");
            store.strings.put("gone", "soon");
            store.strings.put("unicode", "\u00fc\u00df");
            store.longs.put("count", 42L);
            store.longs.put("big", Long.MIN_VALUE);
            store.longs.put("dropped", 1L);
        }
        store.version.incrementAndGet();
        PrefsStore.write(store, file);
        assertTrue(file.exists());
        // A successful write leaves no store.tmp beside the file.
        assertFalse(new File(dir, "store.tmp").exists());

        synchronized (store) {
            // A null string, as SharedPreferences allows, removes the key.
            new PrefsEditor(store).putString("gone", null);
            store.longs.remove("dropped");
        }
        store.version.incrementAndGet();
        PrefsStore.write(store, file);

        PrefsStore loaded = new PrefsStore(file);
        loaded.read();
        assertEquals("value", loaded.getString("name", null));
        assertEquals("\u00fc\u00df", loaded.getString("unicode", null));
        assertNull(loaded.getString("gone", null));
        assertEquals(42L, loaded.getLong("count", 0L));
        assertEquals(Long.MIN_VALUE, loaded.getLong("big", 0L));
        // The removed key yields the given default, -7, so it was not written the second time.
        assertEquals(-7L, loaded.getLong("dropped", -7L));
        // Two strings (name, unicode) and two longs (count, big) remain out of three of each.
        assertEquals(2, loaded.strings.size());
        assertEquals(2, loaded.longs.size());
    }
}
