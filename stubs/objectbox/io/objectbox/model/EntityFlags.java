// Stand-in for ObjectBox (objectbox-java): the model's entity flag bits (same values).
package io.objectbox.model;

public final class EntityFlags {
    private EntityFlags() {
    }

    public static final int USE_NO_ARG_CONSTRUCTOR = 1;
}
