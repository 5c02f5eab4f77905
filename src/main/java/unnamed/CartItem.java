/*
 * Wraps a cart product for display: the given quantity goes into a QuantityHolder, the product's
 * min and max amounts into an AmountRange, and its image URL is normalized once through
 * AppContext. expanded and options hold per-row state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import pribedor.carrot.network.rest.model.cart.CartProduct;

public final class CartItem extends BaseItem {

    public final CartProduct product;
    public final AmountRange amountRange;
    public final QuantityHolder quantityHolder;

    public boolean expanded = false;

    public final String imageUrl;

    public List options = new ArrayList<>();

    public CartItem(CartProduct product, int quantity) {
        this.product = product;
        QuantityHolder holder = new QuantityHolder();
        holder.quantity = quantity;

        this.quantityHolder = holder;
        this.amountRange = new AmountRange(product.getMinAmount(), product.getMaxAmount());

        this.imageUrl = AppContext.normalizeUrl(product.getProductImageUrl());

        product.getExpectedDeliveryDate();
    }
}
