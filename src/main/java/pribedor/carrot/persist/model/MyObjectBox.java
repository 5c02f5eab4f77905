/*
 * Describes the app's ObjectBox schema for the Cart, Config, RecentSearchKeyword and ViewedNotice
 * entities. getModel encodes the entity and property ids, uids, types and flags into the model
 * bytes. builder gives those bytes to a BoxStoreBuilder together with each entity's info instance,
 * and the caller finishes and builds the store from it.
 */
package pribedor.carrot.persist.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

import unnamed.CartEntityInfo;
import unnamed.ConfigEntityInfo;
import unnamed.RecentSearchKeywordEntityInfo;
import unnamed.ViewedNoticeEntityInfo;

/**
 * The ObjectBox model of the four entities. The property ids are the ones the *Cursor classes
 * write (the id is property 1 of each entity); builder() is the start of opening the BoxStore.
 */
public final class MyObjectBox {
    /**
     * The builder is returned unbuilt, so callers can set further options before calling build.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(CartEntityInfo.instance);
        builder.entity(ConfigEntityInfo.instance);
        builder.entity(RecentSearchKeywordEntityInfo.instance);
        builder.entity(ViewedNoticeEntityInfo.instance);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity, index and relation values point at the highest ones in use: entity 4
        // with ViewedNotice's uid, and zero for indexes and relations, since no entity declares
        // any.
        modelBuilder.lastEntityId(4, 868196408185819179L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // The entities have only their no-argument constructor.
        // Cart and Config ids are set by the app (product id, fixed keys), so they are assignable.
        EntityBuilder cart = modelBuilder.entity("Cart");
        // lastPropertyId(3, …) repeats price's id and uid, the highest property of Cart; a new
        // property would take id 4, and this value must follow it.
        cart.id(1, 8742514861359412280L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR).lastPropertyId(3, 5375270654777870840L);
        cart.property("productId", PropertyType.Long).id(1, 3641603982383516983L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        cart.property("amount", PropertyType.Int).id(2, 445363681616962640L).flags(PropertyFlags.NOT_NULL);
        cart.property("price", PropertyType.Int).id(3, 5375270654777870840L).flags(PropertyFlags.NOT_NULL);
        cart.entityDone();

        EntityBuilder config = modelBuilder.entity("Config");
        config.id(2, 7574918311415852851L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR).lastPropertyId(2, 1980241222855773941L);
        config.property("id", PropertyType.Long).id(1, 8390539026135319669L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        config.property("value", PropertyType.String).id(2, 1980241222855773941L);
        config.entityDone();

        EntityBuilder keyword = modelBuilder.entity("RecentSearchKeyword");
        keyword.id(3, 792723338049442008L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR).lastPropertyId(3, 5082513832886728665L);
        // Flagged ID without ID_SELF_ASSIGNABLE, so keyword ids are assigned by the store when an
        // object is put with id 0.
        keyword.property("id", PropertyType.Long).id(1, 3856957380441106266L).flags(PropertyFlags.ID);
        keyword.property("keyword", PropertyType.String).id(2, 2219724388333390735L);
        // NOT_NULL marks the primitive columns; the String columns carry no such flag, so keyword,
        // value and hash may be stored as null.
        keyword.property("timestamp", PropertyType.Long).id(3, 5082513832886728665L).flags(PropertyFlags.NOT_NULL);
        keyword.entityDone();

        EntityBuilder notice = modelBuilder.entity("ViewedNotice");
        notice.id(4, 868196408185819179L).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR).lastPropertyId(2, 5215389816265151663L);
        notice.property("id", PropertyType.Long).id(1, 545198181100374566L).flags(PropertyFlags.ID);
        notice.property("hash", PropertyType.String).id(2, 5215389816265151663L);
        notice.entityDone();

        return modelBuilder.build();
    }
}
