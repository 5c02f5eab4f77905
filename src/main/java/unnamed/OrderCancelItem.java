/*
 * Carries the OrderBasket that a cancel click applies to; the reference is fixed when the object
 * is built.
 */
package unnamed;

/**
 * Payload of the order cancel button's click (ViewClickHandler 10): the screen it cancels from.
 */
public final class OrderCancelItem {
    public final OrderBasket basket;

    public OrderCancelItem(OrderBasket basket) {
        this.basket = basket;
    }
}
