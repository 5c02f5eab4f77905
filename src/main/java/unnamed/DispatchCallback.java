/*
 * An RxJava Consumer that builds a new CancelOrderConsumer from its activity, dispatcher and kind
 * on every call and passes the payload straight on. The two classes therefore share their kind
 * numbering, and nothing is kept between calls.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import pribedor.carrot.activity.OrderDetailActivity;

/**
 * Handler of the order detail's cancel requests: kind 0 cancels one line (payload: the line id),
 * kind 1 the whole order. The work is CancelOrderConsumer's of the same kind.
 */
public final class DispatchCallback implements Consumer<Object> {
    public final OrderDetailActivity activity;
    public final ActionDispatcher dispatcher;
    public final int kind;

    public DispatchCallback(OrderDetailActivity activity, ActionDispatcher dispatcher, int kind) {
        this.activity = activity;
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void accept(Object payload) {
        new CancelOrderConsumer(activity, dispatcher, kind).accept(payload);
    }
}
