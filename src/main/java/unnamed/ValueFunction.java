/*
 * Single-method interface that maps one untyped object to an untyped result.
 */
package unnamed;

public interface ValueFunction {
    Object apply(Object input);
}
