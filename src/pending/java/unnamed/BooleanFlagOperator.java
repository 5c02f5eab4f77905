/*
 * Subscribes the observer to the wrapped single source through a SingleSourceAdapter that carries
 * the enabled flag fixed at construction.
 */
package unnamed;

public final class BooleanFlagOperator extends OperatorBase {
    public final boolean enabled;

    public BooleanFlagOperator(SingleSource singleSource, boolean enabled) {
        super(singleSource);
        this.enabled = enabled;
    }

    @Override
    public final void subscribeActual(Disposable observer) {
        SingleSourceAdapter singleSourceAdapter = new SingleSourceAdapter(observer, this.enabled);
        this.source.subscribe(singleSourceAdapter);
    }
}
