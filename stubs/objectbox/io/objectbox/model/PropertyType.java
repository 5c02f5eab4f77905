// Stand-in for ObjectBox (objectbox-java): the model's property type codes (same values).
package io.objectbox.model;

public final class PropertyType {
    private PropertyType() {
    }

    public static final short Int = 5;
    public static final short Long = 6;
    public static final short String = 9;
}
