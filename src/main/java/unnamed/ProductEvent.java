/*
 * Immutable wrapper that carries one clicked item, untyped, to the event's receiver.
 */
package unnamed;

/**
 * A product list click that carries its item (REQUEST_PRODUCT_IMAGE_POPUP, REQUEST_ADD_CART).
 */
public final class ProductEvent {
    public final Object item;

    public ProductEvent(Object item) {
        this.item = item;
    }
}
