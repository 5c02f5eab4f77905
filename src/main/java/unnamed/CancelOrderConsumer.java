/*
 * Turns one order action into a request and a posted result, with kind choosing between two flows.
 * Kind 0 partially cancels the activity's order by the count it receives; every other kind cancels
 * the whole order and ignores its argument. Each flow builds a dialog helper and a loading timer
 * from the activity's loading-delay resource, issues the repository call, and attaches an
 * OrderActionRunnable that runs on completion. The resulting Completable becomes a Single that
 * emits TRUE, and it is posted to the ActionDispatcher under an ActivityEvent.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import pribedor.carrot.activity.OrderDetailActivity;
import pribedor.carrot.production.R;

/**
 * The action is chosen only by kind; the activity supplies the repository and the order id, and
 * the dispatcher receives the posted result.
 */
public final class CancelOrderConsumer implements Consumer<Object> {
    /**
     * Kind 0 means a partial cancel; any other value means a full cancel.
     */
    public final int kind;
    public final OrderDetailActivity activity;
    public final ActionDispatcher presenter;

    public CancelOrderConsumer(OrderDetailActivity activity, ActionDispatcher action, int i) {
        this.kind = i;
        this.activity = activity;
        this.presenter = action;
    }

    @Override
    public final void accept(Object obj) {
        ActionDispatcher dispatcher = this.presenter;
        OrderDetailActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // The argument must be a Long here: any other type throws ClassCastException, and
                // a null one throws NullPointerException when it is unboxed below.
                Long count = (Long) obj;
                int i = OrderDetailActivity.NONE;
                activity.getClass();
                DialogHelper dialogHelper = new DialogHelper(activity);
                // The timer gets a show action (LoadingDialogAction kind 4) and a hide action
                // (kind 0), both built on the same dialog helper.
                LoadingTimer start = LoadingTimer.schedule(activity.getResources().getInteger(R.integer.global_loading_delay), new LoadingDialogAction(dialogHelper, 4), new LoadingDialogAction(dialogHelper, 0));
                ActivityEvent onEvent = ActivityEvent.REMOVE_ORDER_LIST_ITEM;
                OrderRepository orderRepository = activity.orderRepository;
                long orderId = activity.orderId;
                long countValue = count;
                Completable api2 = orderRepository.api.partialCancel(orderId, countValue);
                // The request runs on the IO scheduler and ends on the main thread. A failure ends
                // the loading timer; completion runs the follow-up with the same timer and kind 0.
                Completable onComplete = api2
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(start::onError)
                        .doOnComplete(new OrderActionRunnable(activity, start, 0));
                // TRUE is emitted only after the Completable completes; an error skips the Single
                // and reaches the dispatcher's subscriber as an error.
                dispatcher.post(onEvent, onComplete.andThen(Single.just(Boolean.TRUE)));
                return;
            }
            default: {
                int i2 = OrderDetailActivity.NONE;
                activity.getClass();
                DialogHelper dialogHelper2 = new DialogHelper(activity);
                // Same flow as kind 0 but with its own dialog helper and timer, and LoadingDialogAction
                // kind 7 instead of 4.
                LoadingTimer start2 = LoadingTimer.schedule(activity.getResources().getInteger(R.integer.global_loading_delay), new LoadingDialogAction(dialogHelper2, 7), new LoadingDialogAction(dialogHelper2, 0));
                ActivityEvent onEvent2 = ActivityEvent.ON_REQUEST_ORDER_CANCEL;
                OrderRepository orderRepository2 = activity.orderRepository;
                long orderId2 = activity.orderId;
                Completable api4 = orderRepository2.api.cancelOrder(orderId2);
                // Runnable kind 1 sets the full-cancel follow-up apart from the partial cancel's
                // kind 0.
                OrderActionRunnable activityRunnable = new OrderActionRunnable(activity, start2, 1);
                Completable onComplete2 = api4
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(start2::onError)
                        .doOnComplete(activityRunnable);
                LoadingDialogAction dismissAction = new LoadingDialogAction(dialogHelper2, 0);
                // Unlike kind 0, the result also runs a separate dismiss action on the same dialog
                // helper when it ends.
                dispatcher.post(onEvent2, onComplete2.andThen(Single.just(Boolean.TRUE)).doFinally(dismissAction));
                return;
            }
        }
    }
}
