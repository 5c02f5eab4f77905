/*
 * Reads and writes the device's cart through an ObjectBox Box of Cart rows keyed by product id.
 * The stream members wrap these reads and writes so they run only when subscribed, and each one
 * ends with a fresh CartSnapshot.
 */
package unnamed;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.LinkedHashMap;
import java.util.Map;

import pribedor.carrot.persist.model.Cart;

/**
 * The cart kept on the device: one Cart row per product, its id being the product id.
 */
public final class CartService {
    public final BoxStore boxStore;
    public final Box<Cart> box;

    public CartService(BoxStore boxStore) {
        this.boxStore = boxStore;
        this.box = boxStore.boxFor(Cart.class);
    }

    /**
     * The stored line of the product, or a new empty line for it (amount and price 0) that is
     * stored only when it is put.
     */
    public final Cart findCart(long productId) {
        // The product id is used directly as the box id for the lookup.
        Cart cart = box.get(productId);
        if (cart == null) {
            cart = new Cart();
            cart.setProductId(productId);
        }
        return cart;
    }

    /** All stored lines by product id, in product id order. */
    public final Map<Long, Cart> loadCart() {
        Map<Long, Cart> carts = new LinkedHashMap<>();
        for (Cart cart : box.getAll()) {
            carts.put(cart.getProductId(), cart);
        }
        return carts;
    }

    /** Removes every line. */
    public final void clearCart() {
        // This leaves an empty cart, so getCartSummary then counts 0.
        box.removeAll();
    }

    /** How many product lines the cart holds. */
    public final CartSummary getCartSummary() {
        // Counting loads every row, so it costs as much as loadCart.
        return new CartSummary(box.getAll().size());
    }

    /** The cart as stored when subscribed: its summary and its lines by product id. */
    public final Single<CartSnapshot> source = Single.fromCallable(() -> new CartSnapshot(getCartSummary(), loadCart()));

    /**
     * When subscribed, stores the product's line with the chosen amount (an amount of 0 removes
     * the line), then gives the cart as stored.
     */
    public final Observable<CartSnapshot> loadProduct(long productId, int amount) {
        return Observable.fromCallable(() -> {
            // For example, amount 2 stores the line with amount 2 and leaves its price as it was.
            // An amount of 0 or less removes the line.
            if (amount > 0) {
                Cart cart = findCart(productId);
                cart.setAmount(amount);
                box.put(cart);
            } else {
                box.remove(productId);
            }
            // The snapshot is read after the write, so it already reflects the change.
            return new CartSnapshot(getCartSummary(), loadCart());
        });
    }
}
