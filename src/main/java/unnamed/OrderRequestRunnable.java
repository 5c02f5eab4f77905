/*
 * Runnable that turns one button action into a single activity request posted through the owning
 * basket's dispatcher, with kind choosing the request. Kinds 0 to 2 only post a navigation event,
 * and kind 3 reorders. Kind 4 and every other value log an order cancel for the dispatcher's
 * activity and the basket's order, then post the cancel request.
 */
package unnamed;

public final class OrderRequestRunnable implements Runnable {

    public final OrderBasket owner;
    public final int kind;

    public OrderRequestRunnable(OrderBasket owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.dispatcher.post(ActivityEvent.REQUEST_CLOSE_ACTIVITY);
                return;
            case 1:
                owner.dispatcher.post(ActivityEvent.REQUEST_OPEN_ORDER_LIST_ACTIVITY);
                return;
            case 2:
                owner.dispatcher.post(ActivityEvent.REQUEST_OPEN_MAIN_ACTIVITY);
                return;
            // Logs first, then hands the order's lines, in the shape the cart is rewritten from,
            // to the REQUEST_REORDER receiver.
            case 3: {
                OrderBasket basket = this.owner;
                Analytics.logEvent("재주문", "재주문 팝업 주문하기 버튼");
                basket.dispatcher.post(ActivityEvent.REQUEST_REORDER, basket.reorderMap());
                return;
            }
            // Kind 4 and the default branch run the same steps, so any unexpected kind also
            // cancels the order.
            case 4: {
                OrderBasket basket = this.owner;
                Intrinsics_Kt.logOrderCancel(basket.dispatcher.activity, basket.order);
                ActivityEvent event = ActivityEvent.REQUEST_ORDER_CANCEL;
                basket.dispatcher.post(event);
                return;
            }
            default: {
                OrderBasket basket = this.owner;
                Intrinsics_Kt.logOrderCancel(basket.dispatcher.activity, basket.order);
                ActivityEvent event = ActivityEvent.REQUEST_ORDER_CANCEL;
                basket.dispatcher.post(event);
            }
        }
    }
}
