/*
 * Keeps, in final fields, a name together with a reflected Field and the BodyConverter paired with
 * it.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldInfo {
    public final String name;
    public final Field field;
    public final BodyConverter adapter;

    public FieldInfo(String name, Field field, BodyConverter adapter){
        this.name = name;
        this.field = field;
        this.adapter = adapter;
    }
}
