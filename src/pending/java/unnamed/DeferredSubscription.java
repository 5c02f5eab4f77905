/*
 * Operator with two modes fixed by its constructor. Kind 1 wraps a SingleSource and subscribes a
 * HandlerObserver built from SchedulerHub's default property and an ActionTask; kind 0 wraps an
 * UpstreamSource and subscribes a CollectingObserver that fills a fresh HashMap with the help of a
 * TaskCallback. subscribeActual casts source and arg by kind, so the three fields must stay set
 * together.
 */
package unnamed;

import java.util.HashMap;

public final class DeferredSubscription extends OperatorBase {

    public final int kind;
    public final Object source;
    public final Object arg;

    public DeferredSubscription(SingleSource upstream, ActionTask task) {
        super(upstream);
        this.kind = 1;
        ConfigProperty configProperty = SchedulerHub.defaultProperty;
        this.source = configProperty;
        this.arg = task;
    }

    @Override
    public final void subscribeActual(ResultObserver observer) {
        switch (this.kind) {
            case 0:
                HashMap hashMap;
                // A failure here is passed to ErrorHandler.throwIfFatal, then delivered to the
                // observer through EmptyDisposable.error, and upstream is not subscribed.
                try {
                    ((MapSupplier) this.source).getClass();
                    hashMap = new HashMap();
                } catch (Throwable th) {
                    ErrorHandler.throwIfFatal(th);
                    EmptyDisposable.error(th, observer);
                    return;
                }
                CollectingObserver collector = new CollectingObserver(observer, hashMap, (TaskCallback) this.arg, 0);
                upstream.subscribe(collector);
                return;
            default:
                HandlerObserver handlerObserver = new HandlerObserver(observer, (ConfigProperty) this.source, (ActionTask) this.arg);
                upstream.subscribe(handlerObserver);
                return;
        }
    }

    public DeferredSubscription(UpstreamSource upstream, TaskCallback callback) {
        super(upstream);
        this.kind = 0;
        MapSupplier supplier = MapSupplier.INSTANCE;
        this.source = supplier;
        this.arg = callback;
    }
}
