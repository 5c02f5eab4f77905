/*
 * Describes the Cart entity to ObjectBox: its name, entity id 1, and three properties with the
 * product id as the id. It also says how to read an id from an object and how to create its
 * cursor, all handed out through the EntityInfo getters.
 */
package unnamed;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import pribedor.carrot.persist.model.Cart;
import pribedor.carrot.persist.model.CartCursor;

/**
 * ObjectBox entity info for Cart: its name, entity id and properties, which must match
 * MyObjectBox's model and the property ids that CartCursor writes.
 */
public final class CartEntityInfo implements EntityInfo<Cart> {
    public static final String ENTITY_NAME = "Cart";
    public static final int ENTITY_ID = 1;

    public static final CartEntityInfo instance = new CartEntityInfo();
    /**
     * Given the field name productId, so that field must keep its name.
     */
    public static final IdGetter<Cart> idGetter = new FieldIdGetter<>(Cart.class, "productId");
    /**
     * ObjectBox builds Cart cursors through this reference to CartCursor's constructor.
     */
    public static final CursorFactory<Cart> cursorFactory = CartCursor::new;

    // The product id is the ObjectBox id.
    public static final Property<Cart> productIdProperty = new Property<>(instance, 0, 1, long.class, "productId", true, "productId");
    /**
     * The arguments run (entity, ordinal, id, type, name): the ordinal is the index in
     * allProperties and the id is the stored property id, so changing either breaks reading an
     * existing database.
     */
    public static final Property<Cart> amountProperty = new Property<>(instance, 1, 2, int.class, "amount");
    public static final Property<Cart> priceProperty = new Property<>(instance, 2, 3, int.class, "price");

    @SuppressWarnings("unchecked")
    public static final Property<Cart>[] allProperties = new Property[] {productIdProperty, amountProperty, priceProperty};

    @Override
    public String getEntityName() {
        return ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        // The stored name is the same as the entity name.
        return ENTITY_NAME;
    }

    @Override
    public Class<Cart> getEntityClass() {
        return Cart.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<Cart>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Property<Cart> getIdProperty() {
        return productIdProperty;
    }

    @Override
    public IdGetter<Cart> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Cart> getCursorFactory() {
        return cursorFactory;
    }
}
