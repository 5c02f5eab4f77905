/*
 * An immutable value that the main screen renders from, built by CartResultMapper from a
 * CartSnapshot and an optional pricing response. The static changed flag belongs to no instance:
 * it is shared across screens and written through setChanged.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import pribedor.carrot.network.rest.model.pricing.BestPriceCondition;
import pribedor.carrot.persist.model.Cart;

/**
 * What the main screen shows of the cart: the device's lines and summary, the server's pricing
 * of them when it was asked for (priced lines, total, best-price condition; null otherwise), and
 * whether the user buys with price ranges.
 */
public final class CartState {
    public final CartSummary summary;
    public final Map<Long, Cart> carts;
    /**
     * A raw list of the server's priced lines; it is null when no pricing came back.
     */
    public final List products;
    public final Long totalPrice;
    public final BestPriceCondition bestPriceCondition;
    public final boolean usePriceRange;

    /** Set when a screen other than the main one has put a product into the cart. */
    public static boolean changed;

    /**
     * A plain static write with no locking; readers see whatever value was last set.
     */
    public static void setChanged(boolean value) {
        changed = value;
    }

    public CartState(CartSummary summary, Map<Long, Cart> carts, List products, Long totalPrice,
            BestPriceCondition bestPriceCondition, boolean usePriceRange) {
        this.summary = summary;
        this.carts = carts;
        this.products = products;
        this.totalPrice = totalPrice;
        this.bestPriceCondition = bestPriceCondition;
        this.usePriceRange = usePriceRange;
    }
}
