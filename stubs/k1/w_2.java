// Stand-in for com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser (renamed).
package k1;

public class w_2 {
    private final c0_2 defaultInstance;

    public w_2(c0_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    /** parsePartialFrom(input, extensionRegistry) */
    public c0_2 a(n_2 input, t_2 extensionRegistry) throws i0_2 {
        return c0_2.f(defaultInstance, input, extensionRegistry);
    }

    /** parseFrom(byte[]) */
    public c0_2 parseFrom(byte[] data) throws i0_2 {
        return c0_2.g(defaultInstance, data);
    }
}
