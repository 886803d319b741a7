// Stands in for the protobuf-lite runtime under its readable renamed names (GeneratedMessageLite.Builder); it
// hands on to k1.v_2.
package app.runtime;

import k1.c0_2;
import k1.v_2;

public class BuilderBase extends v_2 {
    /** instance: v_2's b as copyOnWrite() last left it (read it after copyOnWrite()). */
    public c0_2 instance;

    public BuilderBase(c0_2 defaultInstance) {
        super(defaultInstance);
        this.instance = b;
    }

    public final void copyOnWrite() {
        d();
        this.instance = b;
    }
}
