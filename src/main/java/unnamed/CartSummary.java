/*
 * Wraps the line count that CartService computes, so the count travels with snapshots and states.
 */
package unnamed;

/**
 * Size of the cart kept on the device: how many product lines it holds.
 */
public final class CartSummary {
    public final int count;

    public CartSummary(int count) {
        this.count = count;
    }
}
