// Stand-in for ObjectBox (objectbox-java): reads the id of an entity object.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
