// Stand-in for com.google.protobuf.ByteString.ByteArrayCopier (renamed): only what this project calls.
package k1;

public interface k_2 {
    /** copyFrom(bytes, offset, size) */
    byte[] a(byte[] bytes, int offset, int size);
}
