/*
 * Describes the Config entity to ObjectBox. The static instance is what each Property points back
 * to, and the getters return the static name, id, properties, id getter and cursor factory. The
 * properties are built from instance, so instance must stay declared above them: static fields
 * initialize in text order, and otherwise the properties would receive null.
 */
package unnamed;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import pribedor.carrot.persist.model.Config;
import pribedor.carrot.persist.model.ConfigCursor;

/**
 * ObjectBox entity info for Config: its name, entity id and properties, which must match
 * MyObjectBox's model and the property ids that ConfigCursor writes.
 */
public final class ConfigEntityInfo implements EntityInfo<Config> {
    public static final String ENTITY_NAME = "Config";
    public static final int ENTITY_ID = 2;

    public static final ConfigEntityInfo instance = new ConfigEntityInfo();
    public static final IdGetter<Config> idGetter = new FieldIdGetter<>(Config.class, "id");
    public static final CursorFactory<Config> cursorFactory = ConfigCursor::new;

    /**
     * Ordinal 0 with property id 1, flagged as the id property. Its ids must stay equal to those
     * in the model and those the cursor writes.
     */
    public static final Property<Config> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1 with property id 2, a String column whose name in the database is also value.
     */
    public static final Property<Config> valueProperty = new Property<>(instance, 1, 2, String.class, "value");

    @SuppressWarnings("unchecked")
    public static final Property<Config>[] allProperties = new Property[] {idProperty, valueProperty};

    @Override
    public String getEntityName() {
        return ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return ENTITY_NAME;
    }

    @Override
    public Class<Config> getEntityClass() {
        return Config.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<Config>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Property<Config> getIdProperty() {
        return idProperty;
    }

    @Override
    public IdGetter<Config> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<Config> getCursorFactory() {
        return cursorFactory;
    }
}
