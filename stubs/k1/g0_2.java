// Stand-in for com.google.protobuf.Internal.ProtobufList (renamed).
package k1;

import java.util.List;

public interface g0_2<E> extends List<E> {
    g0_2<E> mutableCopyWithCapacity(int capacity);
}
