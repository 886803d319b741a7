// Stands in for the protobuf-lite runtime under its readable renamed names (Internal.IntList); it is a
// k1.f0_2.
package app.runtime;

import k1.f0_2;

public interface IntList extends f0_2 {
    @Override
    IntList mutableCopyWithCapacity(int capacity);
}
