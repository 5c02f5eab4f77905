// Stand-in for ObjectBox (objectbox-java): an in-memory store holding one Box per entity class.
// A transaction holds the store's lock; if the outermost one throws, the boxes' contents are put
// back as they were when it began.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entities;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private int txDepth;
    private boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        entities = new HashMap<>(builder.entities);
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    /** Drops the boxes; closing twice does nothing. */
    public synchronized void close() {
        closed = true;
        boxes.clear();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    public void runInTx(Runnable runnable) {
        try {
            callInTx(() -> {
                runnable.run();
                return null;
            });
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public <R> R callInTx(Callable<R> callable) throws Exception {
        synchronized (this) {
            Map<Box<?>, Object> before = null;
            if (txDepth == 0) {
                before = new HashMap<>();
                // Only boxes already opened with boxFor are saved here, so a box first opened
                // inside a failing transaction keeps its changes, whereas ObjectBox rolls back
                // every write of an aborted transaction.
                for (Box<?> box : boxes.values()) {
                    before.put(box, box.copyObjects());
                }
            }
            txDepth++;
            boolean done = false;
            try {
                R result = callable.call();
                done = true;
                return result;
            } finally {
                txDepth--;
                if (!done && before != null) {
                    for (Box<?> box : boxes.values()) {
                        box.restoreObjects(before.get(box));
                    }
                }
            }
        }
    }
}
