/*
 * Contract for an object that reports, as a boolean, whether it is satisfied.
 */
package unnamed;

public interface Checkable {

    boolean isSatisfied();

}
