// Stand-in for com.google.protobuf.ExtensionRegistryLite (renamed): the empty registry, passed along only.
package k1;

/**
 * Holds no extensions, unlike the real registry, which can have extensions added.
 */
public class t_2 {
    private static final t_2 EMPTY = new t_2();

    /** getEmptyRegistry */
    public static t_2 a() {
        return EMPTY;
    }
}
