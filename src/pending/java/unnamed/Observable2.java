/*
 * Each subscribe wraps the Downstream in a new CompletableObserverAdapter and subscribes that
 * adapter to the stored Source.
 */
package unnamed;

public final class Observable2 extends CompletableBase {
    public final Source upstream;

    public Observable2(Source source) {
        this.upstream = source;
    }

    @Override
    public final void subscribe(Downstream observer) {
        CompletableObserverAdapter adapter = new CompletableObserverAdapter(observer);
        this.upstream.subscribe(adapter);
    }
}
