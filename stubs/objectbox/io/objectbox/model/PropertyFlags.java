// Stand-in for ObjectBox (objectbox-java): the model's property flag bits (same values).
package io.objectbox.model;

public final class PropertyFlags {
    private PropertyFlags() {
    }

    public static final int ID = 1;
    public static final int NOT_NULL = 4;
    public static final int ID_SELF_ASSIGNABLE = 128;
}
