/*
 * Contract for turning a byte array into an object of a type the implementation reports.
 */
package unnamed;

public interface ByteDeserializer {
    Class getType();
    Object deserialize(byte[] bytes);
}
