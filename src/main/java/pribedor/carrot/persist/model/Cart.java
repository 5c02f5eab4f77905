/*
 * ObjectBox entity for one cart line keyed by product id, with amount and price stored as ints.
 */
package pribedor.carrot.persist.model;

import io.objectbox.annotation.Entity;

import pribedor.carrot.network.rest.model.cart.CartRequestBodyItem;

@Entity
public class Cart {
    /**
     * Serves as the ObjectBox id: CartCursor reads it as the entity id and writes the id returned
     * by put back into it. As a result each product id maps to at most one stored line.
     */
    long productId;
    int amount;
    int price;

    public final int getAmount() {
        return amount;
    }

    public final int getPrice() {
        return price;
    }

    public final long getProductId() {
        return productId;
    }

    public final void setAmount(int amount) {
        this.amount = amount;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setProductId(long productId) {
        this.productId = productId;
    }

    /** The line as the cart requests send it: product and amount. */
    public final CartRequestBodyItem toRequest() {
        return new CartRequestBodyItem(productId, amount);
    }
}
