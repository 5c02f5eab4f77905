/*
 * Declares one operation that turns a slice of a byte array, given by offset and length, into a
 * byte array.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(int offset, int length, byte[] data);
}
