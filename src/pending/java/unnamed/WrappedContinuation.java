/*
 * A subclass of qO that adds nothing and only passes its zO argument to the superclass
 * constructor.
 */
package unnamed;

public final class WrappedContinuation extends qO {
    public WrappedContinuation(zO zOVar) {
        super(zOVar);
    }
}
