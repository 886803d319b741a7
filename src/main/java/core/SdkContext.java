/*
 * Static helpers around the SDK's application context, which comes from AdUtils. dispatch falls
 * back to that context when none is given. A weak set records handled pages, and hash derives a
 * long from a string's SHA-1.
 */
package core;

import android.content.Context;

import app.util.AdUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The SDK's application context and its string hash (experiment seeds and slot bits).
 */
public final class SdkContext {
    private SdkContext() {
    }

    public static Context getContext() {
        return AdUtils.getContext();
    }

    /** Pages whose action has been taken (TaskRunner role 15), so it is taken once. */
    private static final Set<Object> handled = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Locks the set because callers may come from any thread. Adding a page twice, or removing one
     * that is absent, changes nothing.
     */
    public static void markHandled(Object page, boolean done) {
        synchronized (handled) {
            if (done) {
                handled.add(page);
            } else {
                handled.remove(page);
            }
        }
    }

    /** Opens target (a URL, or a package's store page) from context, or from the SDK's context when null. */
    public static void dispatch(Context context, String target, int location) {
        AdUtils.openUrl(context != null ? context : getContext(), target, location);
    }

    /**
     * The first eight bytes of the string's SHA-1 digest, big-endian.
     */
    public static long hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(value.getBytes(StandardCharsets.UTF_8));
            long result = 0;
            for (int i = 0; i < 8; i++) {
                // Each byte is shifted in from the right, so digest[0] ends up in the top byte:
                // bytes 01 02 03 04 05 06 07 08 give 0x0102030405060708. The mask stops a byte
                // such as 0xff from being sign-extended over the bits above it.
                result = (result << 8) | (digest[i] & 0xff);
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
