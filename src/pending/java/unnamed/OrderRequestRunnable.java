package unnamed;

/**
 * kind chooses the event. 0 closes, 1 opens the order list, 2 opens main, 3 requests a reorder,
 * and 4 or any other value logs and requests cancellation.
 */
public final class OrderRequestRunnable implements Runnable {

    public final OrderBasket owner;
    public final int kind;

    public OrderRequestRunnable(OrderBasket owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The listener and its delegate must both be ActivityEventListener, or a cast throws.
        switch (kind) {
            case 0:
                ((ActivityEventListener) ((ActivityEventListener) owner.listener).delegate).dispatchVoidEvent(ActivityEvent.REQUEST_CLOSE_ACTIVITY);
                return;
            case 1:
                ((ActivityEventListener) ((ActivityEventListener) owner.listener).delegate).dispatchVoidEvent(ActivityEvent.REQUEST_OPEN_ORDER_LIST_ACTIVITY);
                return;
            case 2:
                ((ActivityEventListener) ((ActivityEventListener) owner.listener).delegate).dispatchVoidEvent(ActivityEvent.REQUEST_OPEN_MAIN_ACTIVITY);
                return;
            // Logs first, then builds a chain of map, transform, concat and transform steps,
            // collects it into a list and maps it. The chain is only built here and is handed to
            // the REQUEST_REORDER receiver without being subscribed.
            case 3: {
                OrderBasket basket = this.owner;
                Intrinsics_Kt.logEvent("재주문", "재주문 팝업 주문하기 버튼");
                ObservableJust orderSource = Observable.just(basket.order);
                ReorderStep firstStep = new ReorderStep(21);
                ObservableMapOp mapped = new ObservableMapOp(orderSource, firstStep, 0);
                ReorderStep secondStep = new ReorderStep(22);
                ObservableTransformOp transformed = new ObservableTransformOp(mapped, secondStep, 1);
                ReorderStep thirdStep = new ReorderStep(23);
                int bufferSize = Buffers.DEFAULT_SIZE;
                // Rejects a non-positive buffer size before the concat step receives it.
                Validation.verifyPositive(bufferSize, "bufferSize");
                ObservableConcatOp concatenated = new ObservableConcatOp(transformed, thirdStep, bufferSize);
                ReorderStep fourthStep = new ReorderStep(24);
                Single items = new ObservableTransformOp(concatenated, fourthStep, 0).toList();
                ReorderStep fifthStep = new ReorderStep(25);
                Observable reorder = new SingleMapOp(items, fifthStep, 1).toObservable();
                ((ActivityEventListener) ((ActivityEventListener) basket.listener).delegate).dispatchEvent(ActivityEvent.REQUEST_REORDER, reorder);
                return;
            }
            case 4: {
                OrderBasket basket = this.owner;
                ActivityEventListener listener = (ActivityEventListener) basket.listener;
                // Logging happens before dispatch. kind 4 and the default behave identically.
                Intrinsics_Kt.logOrderCancel((BaseActivity) listener.activity, basket.order);
                ActivityEvent event = ActivityEvent.REQUEST_ORDER_CANCEL;
                ((ActivityEventListener) listener.delegate).dispatchVoidEvent(event);
                return;
            }
            default: {
                OrderBasket basket = this.owner;
                ActivityEventListener listener = (ActivityEventListener) basket.listener;
                Intrinsics_Kt.logOrderCancel((BaseActivity) listener.activity, basket.order);
                ActivityEvent event = ActivityEvent.REQUEST_ORDER_CANCEL;
                ((ActivityEventListener) listener.delegate).dispatchVoidEvent(event);
            }
        }
    }
}
