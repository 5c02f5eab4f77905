package unnamed;

import java.util.Objects;

import pribedor.carrot.activity.OrderDetailActivity;
import pribedor.carrot.production.R;

/**
 * Kind 0 cancels part of the order with the received count and dispatches REMOVE_ORDER_LIST_ITEM.
 * Any other kind cancels the whole order and dispatches ON_REQUEST_ORDER_CANCEL.
 */
public final class CancelOrderConsumer implements Consumer2 {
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
                Long count = (Long) obj;
                int i = OrderDetailActivity.NONE;
                activity.getClass();
                DialogHelper dialogHelper = new DialogHelper(activity);
                // The loading timer is created first so the same handle can go to both the error
                // callback and the completion runnable.
                LoadingTimer start = Timer2.start(activity.getResources().getInteger(R.integer.global_loading_delay), new Action3(dialogHelper, 4), new Action3(dialogHelper, 0));
                ActivityEvent onEvent = ActivityEvent.REMOVE_ORDER_LIST_ITEM;
                OrderRepository orderRepository = activity.orderRepository;
                long orderId = activity.orderId;
                // Unboxing the received Long throws NullPointerException if it is null.
                long countValue = count;
                Flow api2 = orderRepository.api.partialCancel(orderId, countValue);
                FlowTransformer requester = FlowTransformer.DEFAULT;
                Objects.requireNonNull(api2);
                Objects.requireNonNull(requester, "transformer is null");
                // The API flow is wrapped by the default transformer before any callbacks are
                // attached.
                Flow params = requester.apply(api2);
                ObserverCallback errorCallback = new ObserverCallback(start, 1);
                ConsumerCallback progressObserver = SchedulerHub.io;
                ActionCallback emptyAction = SchedulerHub.main;
                // The inner wrapper attaches the error callback. The outer one attaches the
                // completion runnable, which gets the same timer and kind 0.
                ZipObservable observer = new ZipObservable(params, progressObserver, errorCallback, emptyAction);
                OrderActionRunnable completed = new OrderActionRunnable(activity, start, 0);
                ZipObservable onComplete = new ZipObservable(observer, progressObserver, progressObserver, completed);
                // The dispatched result always ends with Boolean.TRUE.
                SingleValue onCompleteReturn = SingleSource.just(Boolean.TRUE);
                dispatcher.dispatchEventWith(onEvent, new ResultPublisher(0, onComplete, onCompleteReturn));
                return;
            }
            default: {
                int i2 = OrderDetailActivity.NONE;
                activity.getClass();
                DialogHelper dialogHelper2 = new DialogHelper(activity);
                // Same flow as kind 0 but with its own dialog helper and timer, and Action3 code 7
                // instead of 4.
                LoadingTimer start2 = Timer2.start(activity.getResources().getInteger(R.integer.global_loading_delay), new Action3(dialogHelper2, 7), new Action3(dialogHelper2, 0));
                ActivityEvent onEvent2 = ActivityEvent.ON_REQUEST_ORDER_CANCEL;
                OrderRepository orderRepository2 = activity.orderRepository;
                long orderId2 = activity.orderId;
                Flow api4 = orderRepository2.api.cancelOrder(orderId2);
                FlowTransformer requester2 = FlowTransformer.DEFAULT;
                Objects.requireNonNull(api4);
                Objects.requireNonNull(requester2, "transformer is null");
                Flow params2 = requester2.apply(api4);
                ObserverCallback errorCallback2 = new ObserverCallback(start2, 1);
                ConsumerCallback progressObserver2 = SchedulerHub.io;
                ActionCallback emptyAction2 = SchedulerHub.main;
                ZipObservable observer2 = new ZipObservable(params2, progressObserver2, errorCallback2, emptyAction2);
                // Kind 1 selects the whole-order completion path in the runnable.
                OrderActionRunnable activityRunnable = new OrderActionRunnable(activity, start2, 1);
                ZipObservable onComplete2 = new ZipObservable(observer2, progressObserver2, progressObserver2, activityRunnable);
                SingleValue onCompleteReturn2 = SingleSource.just(Boolean.TRUE);
                ResultPublisher publisher = new ResultPublisher(0, onComplete2, onCompleteReturn2);
                Action3 dismissAction = new Action3(dialogHelper2, 0);
                // Unlike kind 0, the publisher is further wrapped with a separate dismiss action
                // on the same dialog helper.
                dispatcher.dispatchEventWith(onEvent2, new PairedSourceOperator(publisher, progressObserver2, progressObserver2, emptyAction2, dismissAction));
                return;
            }
        }
    }
}
