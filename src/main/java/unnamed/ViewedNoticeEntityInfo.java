/*
 * Static tables that ObjectBox reads. The entity name doubles as the database name, the id getter
 * and cursor factory serve reads and writes, and every getter returns a shared static.
 */
package unnamed;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import pribedor.carrot.persist.model.ViewedNotice;
import pribedor.carrot.persist.model.ViewedNoticeCursor;

/**
 * ObjectBox entity info for ViewedNotice: its name, entity id and properties, which must match
 * MyObjectBox's model and the property ids that ViewedNoticeCursor writes.
 */
public final class ViewedNoticeEntityInfo implements EntityInfo<ViewedNotice> {
    public static final String ENTITY_NAME = "ViewedNotice";
    public static final int ENTITY_ID = 4;

    /**
     * instance must be declared before the properties, since static fields initialize in order and
     * each Property takes it. If it were declared below them, they would receive null.
     */
    public static final ViewedNoticeEntityInfo instance = new ViewedNoticeEntityInfo();
    public static final IdGetter<ViewedNotice> idGetter = new FieldIdGetter<>(ViewedNotice.class, "id");
    public static final CursorFactory<ViewedNotice> cursorFactory = ViewedNoticeCursor::new;

    /**
     * The arguments are entity, ordinal, property id, type, name, id flag and database name. id
     * has ordinal 0 and property id 1; hash has ordinal 1 and property id 2.
     */
    public static final Property<ViewedNotice> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<ViewedNotice> hashProperty = new Property<>(instance, 1, 2, String.class, "hash");

    @SuppressWarnings("unchecked")
    public static final Property<ViewedNotice>[] allProperties = new Property[] {idProperty, hashProperty};

    @Override
    public String getEntityName() {
        return ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return ENTITY_NAME;
    }

    @Override
    public Class<ViewedNotice> getEntityClass() {
        return ViewedNotice.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<ViewedNotice>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Property<ViewedNotice> getIdProperty() {
        return idProperty;
    }

    @Override
    public IdGetter<ViewedNotice> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<ViewedNotice> getCursorFactory() {
        return cursorFactory;
    }
}
