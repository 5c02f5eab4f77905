/*
 * Static metadata that ObjectBox uses to read and write RecentSearchKeyword: the three properties,
 * the id getter and a cursor factory, all served through the EntityInfo getters. getDbName returns
 * the entity name, so the stored name equals the class name.
 */
package unnamed;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import pribedor.carrot.persist.model.RecentSearchKeyword;
import pribedor.carrot.persist.model.RecentSearchKeywordCursor;

/**
 * ObjectBox entity info for RecentSearchKeyword: its name, entity id and properties, which must match
 * MyObjectBox's model and the property ids that RecentSearchKeywordCursor writes.
 */
public final class RecentSearchKeywordEntityInfo implements EntityInfo<RecentSearchKeyword> {
    public static final String ENTITY_NAME = "RecentSearchKeyword";
    public static final int ENTITY_ID = 3;

    /**
     * instance must be declared before the Property fields. Static fields initialize in textual
     * order, so a Property built earlier would get a null entity.
     */
    public static final RecentSearchKeywordEntityInfo instance = new RecentSearchKeywordEntityInfo();
    public static final IdGetter<RecentSearchKeyword> idGetter = new FieldIdGetter<>(RecentSearchKeyword.class, "id");
    public static final CursorFactory<RecentSearchKeyword> cursorFactory = RecentSearchKeywordCursor::new;

    /**
     * The Property arguments are the entity, ordinal, property id, type and name, followed for the
     * id by an isId flag and a database name. Ordinals 0 to 2 follow allProperties' order, and ids
     * 1 to 3 must match the model.
     */
    public static final Property<RecentSearchKeyword> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<RecentSearchKeyword> keywordProperty = new Property<>(instance, 1, 2, String.class, "keyword");
    public static final Property<RecentSearchKeyword> timestampProperty = new Property<>(instance, 2, 3, long.class, "timestamp");

    /**
     * allProperties must list each Property at its ordinal index.
     */
    @SuppressWarnings("unchecked")
    public static final Property<RecentSearchKeyword>[] allProperties = new Property[] {idProperty, keywordProperty, timestampProperty};

    @Override
    public String getEntityName() {
        return ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return ENTITY_NAME;
    }

    @Override
    public Class<RecentSearchKeyword> getEntityClass() {
        return RecentSearchKeyword.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<RecentSearchKeyword>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Property<RecentSearchKeyword> getIdProperty() {
        return idProperty;
    }

    @Override
    public IdGetter<RecentSearchKeyword> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<RecentSearchKeyword> getCursorFactory() {
        return cursorFactory;
    }
}
