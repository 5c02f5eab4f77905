/*
 * Allocator that refuses every request, throwing UnsupportedOperationException with a message
 * built from the class.
 */
package unnamed;

public final class UnsupportedAllocator extends CharUtils {
    @Override public final Object allocate(Class rawType) {
        throw new UnsupportedOperationException(StringUtils2.classMessage(rawType, "Cannot allocate "));
    }
}
