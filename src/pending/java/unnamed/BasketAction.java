package unnamed;

/**
 * The confirm action of an order detail dialog; kind picks it: 3 reorders, 4 cancels the order.
 */
public final class BasketAction implements Runnable {
    public final OrderBasket basket;
    public final int kind;

    public BasketAction(OrderBasket basket, int kind) {
        this.basket = basket;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                basket.reorder();
                return;
            case 4:
                basket.cancelOrder();
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
