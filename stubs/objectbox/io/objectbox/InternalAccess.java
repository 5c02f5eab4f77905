// Stand-in for ObjectBox (objectbox-java): lets the query package read a Box's objects and a
// Property's values, as the library's own InternalAccess does for its internals.
package io.objectbox;

import java.util.List;

public class InternalAccess {
    private InternalAccess() {
    }

    public static <T> List<T> all(Box<T> box) {
        return box.all();
    }

    public static Object valueOf(Property<?> property, Object entity) {
        return property.valueOf(entity);
    }
}
