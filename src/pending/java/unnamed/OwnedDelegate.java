/*
 * Passes its owner straight to DelegateBase and adds no behaviour.
 */
package unnamed;

public final class OwnedDelegate extends DelegateBase {
    public OwnedDelegate(DelegateOwner owner) {
        super(owner);
    }
}
