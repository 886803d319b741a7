// Stand-in for DynamiteModule's module class loader before API 29 (play-services-basement,
// obfuscated): a PathClassLoader over the module's apk.
package e2;

import dalvik.system.PathClassLoader;

public final class g_2 extends PathClassLoader {
    public g_2(String dexPath, ClassLoader parent) {
        super(dexPath, parent);
    }
}
