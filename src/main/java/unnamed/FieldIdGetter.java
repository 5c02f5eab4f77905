/*
 * Reflection-based id reader. The constructor looks the named field up once and opens it for
 * access; getId then reads it as a long on each call.
 */
package unnamed;

import io.objectbox.internal.IdGetter;

import java.lang.reflect.Field;

/**
 * ObjectBox id getter that reads an entity's id field by name. The entities keep their id fields
 * package-private in pribedor.carrot.persist.model and have no id getters, so the entity infos here
 * read the field itself.
 */
public final class FieldIdGetter<T> implements IdGetter<T> {
    private final Field field;

    public FieldIdGetter(Class<T> entityClass, String fieldName) {
        try {
            // getDeclaredField finds only fields declared on entityClass itself, not inherited
            // ones. A wrong name therefore fails at construction rather than at the first read.
            field = entityClass.getDeclaredField(fieldName);
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public long getId(T object) {
        try {
            // getLong also reads int, short, byte and char fields by widening them to long.
            return field.getLong(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
