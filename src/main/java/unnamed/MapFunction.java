/*
 * A single-method conversion, so call sites can pass a lambda.
 */
package unnamed;

/**
 * Turns one value into another; used to read a result out of a database cursor.
 */
public interface MapFunction {
    Object apply(Object value);
}
