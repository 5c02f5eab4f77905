// Stand-in for ObjectBox (objectbox-java): the objects of one entity class, kept in memory by id.
// put() goes through the entity's Cursor subclass, whose collect* call assigns the id.
package io.objectbox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import io.objectbox.query.QueryBuilder;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private TreeMap<Long, T> objects = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    /** The object stored under the id, or null. */
    public T get(long id) {
        synchronized (store) {
            return objects.get(id);
        }
    }

    /** All objects, in id order. */
    public List<T> getAll() {
        return all();
    }

    public long put(T entity) {
        synchronized (store) {
            Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(new Transaction(store), Cursor.newHandle(), store);
            return cursor.putEntity(this, entity);
        }
    }

    /** Called from a Cursor's collect*: an id of 0 gets the next free id. */
    long store(T entity, long id) {
        if (id == 0) {
            id = lastId + 1;
        }
        lastId = Math.max(lastId, id);
        // The entity object itself is kept, not a copy, so later changes to it show in get, getAll
        // and queries without another put; ObjectBox stores the values and reads a new object each
        // time.
        objects.put(id, entity);
        return id;
    }

    public boolean remove(long id) {
        synchronized (store) {
            return objects.remove(id) != null;
        }
    }

    public void remove(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        synchronized (store) {
            for (T entity : entities) {
                objects.remove(entityInfo.getIdGetter().getId(entity));
            }
        }
    }

    public void removeAll() {
        synchronized (store) {
            objects.clear();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, 0, entityInfo.getDbName());
    }

    /** All objects in id order, for queries. */
    List<T> all() {
        synchronized (store) {
            return new ArrayList<>(objects.values());
        }
    }

    Object copyObjects() {
        return new TreeMap<>(objects);
    }

    @SuppressWarnings("unchecked")
    void restoreObjects(Object copy) {
        if (copy != null) {
            objects = (TreeMap<Long, T>) copy;
        }
    }
}
