// Stand-in for com.google.android.gms.dynamite.DynamiteModule's statics (play-services-basement)
// under their obfuscated names, as the project's remote-version lookup uses them. A module lives in
// Google Play services: each step looks for it there (the chimera content provider, the loader
// class in the com.google.android.gms package) and, without it, fails the way the real code does
// (LoadingException, false, or null), so the lookup answers version 0.
package e2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

public final class d_2 {
    public static final f3.e_2 b = new f3.e_2();

    /** Whether the V2 loader is used; null until decided. */
    public static Boolean c;

    /** The module apk path reported by Google Play services. */
    public static String d;

    /** Whether the V2 loader is disabled. */
    public static boolean e;

    public static final ThreadLocal h = new ThreadLocal();
    public static final ThreadLocal i = new ThreadLocal() {
        @Override
        protected Object initialValue() {
            return 0L;
        }
    };

    private static final String MODULE_ID = "com.google.android.gms.providerinstaller.dynamite";

    private d_2() {
    }

    /** Checks that the given class loader offers Google Play services' V2 dynamite loader. */
    public static void c(ClassLoader loader) throws b_2 {
        // Only a check that the loader can be made happens here. The real method also keeps the
        // loader for later module loads.
        try {
            Object loaderV2 = loader.loadClass("com.google.android.gms.dynamiteloader.DynamiteLoaderV2")
                    .getConstructor().newInstance();
            if (!(loaderV2 instanceof IBinder)) {
                throw new b_2("Failed to instantiate dynamite loader");
            }
        } catch (ReflectiveOperationException e) {
            throw new b_2("Failed to instantiate dynamite loader", e);
        }
    }

    /** Whether Google Play services' dynamite content provider is present. */
    public static boolean d(Context context) {
        return context.getPackageManager().resolveContentProvider("com.google.android.gms.chimera", 0) != null;
    }

    /** The IDynamiteLoader of Google Play services, or null when it cannot be loaded. */
    public static k_2 e(Context context) {
        try {
            Context gms = context.createPackageContext("com.google.android.gms",
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            IBinder binder = (IBinder) gms.getClassLoader()
                    .loadClass("com.google.android.gms.chimera.container.DynamiteLoaderImpl")
                    .getConstructor().newInstance();
            return binder == null ? null : new k_2(binder);
        } catch (Exception e) {
            Log.e("DynamiteModule", "Failed to load IDynamiteLoader from GmsCore: " + e.getMessage());
            return null;
        }
    }

    /**
     * Asks Google Play services' content provider for the module's version (and, when it is newer,
     * its apk path into d).
     */
    public static int b(Context context, boolean forceStaging, boolean requestStartTime) throws b_2 {
        Uri uri = Uri.parse("content://com.google.android.gms.chimera/"
                + (forceStaging ? "api_force_staging" : "api") + "/" + MODULE_ID
                + (requestStartTime ? "?requestStartTime=" + i.get() : ""));
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                Log.w("DynamiteModule", "Failed to retrieve remote module version.");
                throw new b_2("Failed to connect to dynamite module ContentResolver.");
            }
            int version = cursor.getInt(0);
            if (version > 0 && cursor.getColumnCount() > 1) {
                d = cursor.getString(1);
            }
            return version;
        } catch (b_2 e) {
            throw e;
        } catch (Exception e) {
            throw new b_2("V2 version check failed: " + e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
