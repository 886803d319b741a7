// Stand-in for com.google.protobuf.Internal.IntList (renamed).
package k1;

import java.util.List;

public interface f0_2 extends List<Integer> {
    f0_2 mutableCopyWithCapacity(int capacity);
}
