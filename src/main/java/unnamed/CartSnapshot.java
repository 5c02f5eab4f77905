/*
 * Pairs the count and the lines from a single read of the device's cart, so both describe the same
 * cart.
 */
package unnamed;

import java.util.Map;

import pribedor.carrot.persist.model.Cart;

/**
 * The device's cart read at one moment: its summary and its lines by product id.
 */
public final class CartSnapshot {
    public final CartSummary summary;
    public final Map<Long, Cart> carts;

    public CartSnapshot(CartSummary summary, Map<Long, Cart> carts) {
        this.summary = summary;
        this.carts = carts;
    }
}
