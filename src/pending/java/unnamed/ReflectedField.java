/*
 * Passes a reflected field and a boolean flag straight to FieldAccessor.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectedField extends FieldAccessor implements Accessor {
    public ReflectedField(Field field, boolean keyImpl) {
        super(field, keyImpl);
    }
}
