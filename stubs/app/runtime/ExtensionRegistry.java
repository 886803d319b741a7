// Stands in for the protobuf-lite runtime under its readable renamed names (ExtensionRegistryLite); it is a
// k1.t_2. Only the empty registry exists: the messages pass it along to readMessage.
package app.runtime;

import k1.t_2;

public final class ExtensionRegistry extends t_2 {
    static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    private ExtensionRegistry() {
    }
}
