/*
 * Immutable carrier of one OrderBasket, set once in the constructor.
 */
package unnamed;

/**
 * Payload of the reorder button's click (ViewClickHandler 11): the screen it reorders from.
 */
public final class ReorderItem {
    public final OrderBasket basket;

    public ReorderItem(OrderBasket basket) {
        this.basket = basket;
    }
}
