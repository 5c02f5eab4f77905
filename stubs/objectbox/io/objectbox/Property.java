// Stand-in for ObjectBox (objectbox-java): meta data of one stored property. The in-memory store
// reads the property's value from the entity field of the same name for queries.
package io.objectbox;

import java.lang.reflect.Field;

public class Property<ENTITY> {
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;

    private Field field;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }

    /** The stored value of this property in the given entity object. */
    Object valueOf(Object entityObject) {
        try {
            if (field == null) {
                Field f = entityObject.getClass().getDeclaredField(name);
                f.setAccessible(true);
                field = f;
            }
            return field.get(entityObject);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No field for " + this, e);
        }
    }

    @Override
    public String toString() {
        return "Property \"" + name + "\" (ID: " + id + ")";
    }
}
