/*
 * Declares getting a value, releasing, and querying size and element class.
 */
package unnamed;

public interface SizedSupplier {
    Object get();

    void release();

    int getSize();

    Class getElementType();
}
