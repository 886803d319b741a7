/*
 * Keeps a preference file's contents in two in-memory maps, strings and longs, and persists them
 * as a flat sequence of keys and values. read fills the maps from the file. loadFrom imports an
 * existing SharedPreferences and schedules a write. Writes are versioned: each change increments
 * version, and write serializes a snapshot only when version is ahead of writtenVersion, so
 * flushing unchanged data does nothing. Data goes to a .tmp file that is then renamed over the
 * target, with fallbacks when the rename fails.
 */
package app.prefs;

import android.content.SharedPreferences;

import k1.i0_2;
import k1.n_2;
import k1.q_2;
import app.util.AdUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrefsStore {
    
    public static final HashMap instances = new HashMap();
    public final HashMap strings = new HashMap();
    public final HashMap longs = new HashMap();
    public final AtomicBoolean writeScheduled = new AtomicBoolean();
    public final AtomicInteger version = new AtomicInteger(0);
    /**
     * Starts at -1 so the first write, at version 0 or above, is never skipped.
     */
    public final AtomicInteger writtenVersion = new AtomicInteger(-1);
    /**
     * Kind 0 runnable that does the actual disk write. A kind 1 WriteRunnable submits it to the
     * executor.
     */
    public final WriteRunnable flushRunnable = new WriteRunnable(this, 0);
    
    public final File file;

    public PrefsStore(File file) {
        this.file = file;
    }

    // File layout: string pairs, a "~~%%!!" marker, long pairs, another marker.
    public static void write(PrefsStore store, File file) throws IOException {
        // Locking writtenVersion serializes writers, so two flushes cannot interleave output into
        // the same temp file, and the version check sees the latest recorded value.
        synchronized (store.writtenVersion) {
            // Read before the snapshot is taken. A change made after this read bumps version
            // again, so the next flush still writes it even if this snapshot already holds it.
            int i = store.version.get();
            if (i > store.writtenVersion.get()) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(32768);
                q_2 protoWriter = new q_2(byteArrayOutputStream, 128);
                HashMap hashMap;
                HashMap hashMap2;
        
                // Copies the maps under the store's lock, so editors can keep changing them while
                // the copy is encoded.
                synchronized (store) {
                    hashMap = new HashMap(store.strings);
                    hashMap2 = new HashMap(store.longs);
                }
                
                Set<Map.Entry> entrySet1 = hashMap.entrySet();
                for (Map.Entry entry : entrySet1) {
                    protoWriter.writeStringNoTag((String) entry.getKey());
                    protoWriter.writeStringNoTag((String) entry.getValue());
                }
                protoWriter.writeStringNoTag("~~%%!!");
                Set<Map.Entry> entrySet2 = hashMap2.entrySet();
                for (Map.Entry entry2 : entrySet2) {
                    protoWriter.writeStringNoTag((String) entry2.getKey());
                    long longValue = (Long) entry2.getValue();
                    protoWriter.writeUInt64NoTag(longValue);
                }
                protoWriter.writeStringNoTag("~~%%!!");
                if (protoWriter.r > 0) {
                    protoWriter.W0();
                }
                byteArrayOutputStream.close();
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                StringBuilder sb = new StringBuilder().append(file.getPath());
                // Writing to the path plus ".tmp" first (prefs becomes prefs.tmp) keeps the old
                // file whole until the rename replaces it.
                File file2 = new File(sb.append(".tmp").toString());
                makeWritable(file2);
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file2);
                    fileOutputStream.write(byteArray);
                } catch (Throwable th2) {
                    SystemUtils.closeQuietly(fileOutputStream);
                    throw th2;
                }
                SystemUtils.closeQuietly(fileOutputStream);
                makeWritable(file);
                // If the rename fails, the target is deleted and the rename is retried. If that
                // also fails, the bytes are written directly to the target.
                if (!file2.renameTo(file)) {
                    AdUtils.logWarning("rename " + file2 + " to " + file + " failed.");
                    if (!file.delete()) {
                        AdUtils.logWarning("unable to delete file " + file);
                    }
                    if (!file2.exists()) {
                        AdUtils.logWarning("temp file is gone after failed rename " + file2);
                    } else if (file2.renameTo(file)) {
                        AdUtils.logWarning("rename succeeded after deleting target file");
                        // The retried rename completed the write, so the version is recorded and
                        // the direct write is skipped.
                        store.writtenVersion.set(i);
                        return;
                    }
                    AdUtils.logWarning("writing file directly");
                    makeWritable(file);
                    fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        fileOutputStream.write(byteArray);
                    } catch (Throwable th) {
                        SystemUtils.closeQuietly(fileOutputStream);
                        throw th;
                    }
                    SystemUtils.closeQuietly(fileOutputStream);
                }
                // Reached after a successful rename or a direct write. A write that throws leaves
                // writtenVersion unchanged, so a later flush tries again.
                store.writtenVersion.set(i);
            }
        }
    }

    public static void makeWritable(File file) {
        if (file.exists() && !file.canWrite()) {
            AdUtils.logWarning("making file " + file + " writable.");
            file.setWritable(true);
        }
    }

    /**
     * Values are stored as longs, so this keeps only the low 32 bits. A boolean stored by the
     * editor reads as 1 or 0.
     */
    public final synchronized int getInt(String key, int defValue) {
            Long l = (Long) longs.get(key);
            if (l == null) {
                return defValue;
            }
            return (int) l.longValue();
    }

    public final synchronized long getLong(String key, long defValue) {
        Long l = (Long) longs.get(key);
        if (l == null) {
            return defValue;
        }
        return l.longValue();
    }

    public final synchronized String getString(String key, String defValue) {
        String value = (String) strings.get(key);
        return value != null ? value : defValue;
    }

    /**
     * Overwrites existing keys. Floats, string sets and other types are not copied and are only
     * logged.
     */
    public final synchronized void loadFrom(SharedPreferences sharedPreferences) {
        Set<? extends Map.Entry<String, ?>> entrySet = sharedPreferences.getAll().entrySet();
        for (Map.Entry entry : entrySet) {
            Object value = entry.getValue();
            if (value instanceof String) {
                    strings.put((String) entry.getKey(),  (String) value);
            } else if (value instanceof Integer) {
                    longs.put((String) entry.getKey(), Long.valueOf(((long) (Integer) value)));
            } else if (value instanceof Long) {
                    longs.put((String) entry.getKey(), (Long) value);
            } else if (value instanceof Boolean) {
                    longs.put((String) entry.getKey(), Long.valueOf(((Boolean) value).booleanValue() ? 1 : 0));
            } else {
                    AdUtils.logWarning("Unhandled value type:  " + ((String) entry.getKey()) + " " + value + " " + value.getClass());
            }
        }

        // Counts the whole import as one change and schedules a single delayed write, as
        // PrefsEditor.apply does.
        version.incrementAndGet();
        if (writeScheduled.compareAndSet(false, true)) {
            AndroidUtils.runOnMainDelayed(new WriteRunnable(this, 1), 100L);
        }
    }
    
    public final void read() {
        try (InputStream inputStream = new BufferedInputStream(new FileInputStream(file), 32768)) {
            n_2 reader = new n_2(inputStream);
            // The maps are filled in place, so entries read before an error stay in memory.
            synchronized (this) {
                while (true) {
                    String readString = reader.p();
                    if ("~~%%!!".equals(readString)) {
                        break;
                    }
                    strings.put(readString, reader.p());
                }
                while (true) {
                    String readString = reader.p();
                    if ("~~%%!!".equals(readString)) {
                        break;
                    }
                    longs.put(readString, reader.t());
                }
            }
        } catch (Exception e) {
            AdUtils.logError("Error reading from " + file, e);
            // Only an exception of type i0_2 deletes the file, so a later read finds no file.
            // Other read errors leave the file in place.
            if ((e instanceof i0_2)) {
                try {
                    file.delete();
                } catch (Exception ignore) {
                    // Ignore
                }
            }
        }
    }
}
