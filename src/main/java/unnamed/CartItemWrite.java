/*
 * When run, stores one product's cart line with its amount and line price. It is meant to be
 * passed to a transaction of the cart store.
 */
package unnamed;

import pribedor.carrot.persist.model.Cart;

/**
 * Writes one cart line: the amount of a product and its line price (unit price times amount);
 * run in a transaction of the cart's store. kind is always 0, the only kind there is.
 */
public final class CartItemWrite implements Runnable {
    public final CartService cartService;
    public final long productId;
    public final long unitPrice;
    public final int amount;
    public final int kind;

    public CartItemWrite(CartService cartService, long productId, long unitPrice, int amount, int kind) {
        this.cartService = cartService;
        this.productId = productId;
        this.unitPrice = unitPrice;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // If the product has no stored line, findCart returns a fresh one, and the put below
        // stores it.
        Cart cart = cartService.findCart(productId);
        // The total is computed in long and then narrowed to int, as the Cart price is an int.
        cart.setPrice((int) (unitPrice * amount));
        cart.setAmount(amount);
        // For example, unitPrice 1500 and amount 3 store a line with price 4500 and amount 3.
        cartService.box.put(cart);
    }
}
