// Stand-in for ObjectBox (objectbox-java): the entity's generated Cursor subclass writes an entity
// through put(), which hands its values to a collect* call. The in-memory store keeps the entity
// object itself, so a collect* call only assigns the id and stores the object that is being put.
package io.objectbox;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> {
    private static final AtomicLong HANDLES = new AtomicLong();
    /** Open cursors by handle, so the static collect* calls find the Box and entity being put. */
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    Box<T> box;
    T pending;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        if (tx == null) {
            throw new IllegalArgumentException("Transaction is null");
        }
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    static long newHandle() {
        return HANDLES.incrementAndGet();
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    /** Puts one entity through the subclass's put(); returns the id it was stored under. */
    long putEntity(Box<T> box, T entity) {
        this.box = box;
        this.pending = entity;
        OPEN.put(cursor, this);
        try {
            return put(entity);
        } finally {
            OPEN.remove(cursor);
            pending = null;
        }
    }

    private static long collect(long cursor, long keyIfComplete) {
        Cursor<?> open = OPEN.get(cursor);
        if (open == null) {
            throw new IllegalStateException("Cursor " + cursor + " is not putting an entity");
        }
        return open.store(keyIfComplete);
    }

    private long store(long key) {
        return box.store(pending, key);
    }

    /**
     * The property ids, values and flags are ignored here and only the handle and key are used,
     * whereas ObjectBox's native collect call writes each given value into the database.
     */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return collect(cursor, keyIfComplete);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collect(cursor, keyIfComplete);
    }
}
