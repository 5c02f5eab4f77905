/*
 * Declares a single-method test that accepts or rejects an int value.
 */
package unnamed;

public interface IntFilter {

    boolean accept(int value);
}
