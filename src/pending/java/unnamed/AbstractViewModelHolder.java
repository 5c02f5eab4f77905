/*
 * Abstract base that combines HolderBase with HolderContract and passes null for both superclass
 * constructor arguments.
 */
package unnamed;

public abstract class AbstractViewModelHolder extends HolderBase implements HolderContract {
    protected AbstractViewModelHolder() {
        super(null, null);
    }
}
