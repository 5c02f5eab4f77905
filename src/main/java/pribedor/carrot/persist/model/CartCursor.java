/*
 * ObjectBox cursor that writes Cart entities. It uses productId as the object id and stores amount
 * and price as property ids 2 and 3.
 */
package pribedor.carrot.persist.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

import unnamed.CartEntityInfo;

public final class CartCursor extends Cursor<Cart> {
    public static final IdGetter<Cart> idProperty = CartEntityInfo.idGetter;
    public static final int amountId;
    public static final int priceId;

    static {
        Property<Cart> amountProperty = CartEntityInfo.amountProperty;
        amountId = 2;
        Property<Cart> priceProperty = CartEntityInfo.priceProperty;
        priceId = 3;
    }

    public CartCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, CartEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(Cart entity) {
        Cart cart = (Cart) entity;
        return cart.productId;
    }

    @Override
    public final long put(Cart entity) {
        Cart cart = (Cart) entity;
        long productId = cart.productId;
        // The int fields are widened to long because the collect call takes only long values.
        long amount = cart.amount;
        long price = cart.price;
        // collect004000 sends the id and two long-valued properties in one native call. The id it
        // returns is written back into productId, so the caller's object carries the stored id
        // after the put.
        return cart.productId = Cursor.collect004000(cursor, productId, 3, amountId, amount, priceId, price, 0, 0L, 0, 0L);
    }
}
