// Stand-in for com.google.protobuf.Internal.FloatList (renamed).
package k1;

import java.util.List;

public interface e0_2 extends List<Float> {
}
