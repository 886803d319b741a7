// Stand-in for DynamiteModule's API 29+ class loader factory (play-services-basement, obfuscated):
// a(path, parent) makes a DelegateLastClassLoader over the module's apk; b() is a no-op check.
package e2;

import dalvik.system.DelegateLastClassLoader;

public final class a_2 {
    private a_2() {
    }

    public static void b() {
    }

    public static ClassLoader a(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
