/*
 * Abstract unchecked exception base whose three constructors pass a message, a cause, or both
 * straight to RuntimeException.
 */
package unnamed;

public abstract class AbstractRuntimeFailure extends RuntimeException {
    static final long serialVersionUID = -4086729973971783390L;
    public AbstractRuntimeFailure(Throwable th) {
        super(th);
    }
    public AbstractRuntimeFailure(String str) {
        super(str);
    }
    public AbstractRuntimeFailure(String str, Throwable th) {
        super(str, th);
    }
}
