/*
 * Mutable holder for a single delegate reference, null until assigned.
 */
package unnamed;

public final class DelegateHolder {

    public Delegate delegate;

}
