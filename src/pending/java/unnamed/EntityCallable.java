package unnamed;

import io.objectbox.Cursor;

import java.util.concurrent.Callable;

/**
 * One callable covering two tasks picked by kind: 0 deletes an entity and reloads carts, anything
 * else looks up a tag.
 */
public final class EntityCallable implements Callable {
    public final int kind;
    public final Object target;
    public final long entityId;

    public EntityCallable(int kind, long entityId, Object target) {
        this.kind = kind;
        this.target = target;
        this.entityId = entityId;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                CartService svc = (CartService) target;
                {
                    DatabaseBox box = svc.box;
                    final long entityId = this.entityId;
                    // The writer cursor is always released in finally; commit happens only if the
                    // delete did not throw.
                    final Cursor cursor = box.acquireWriter();
                    try {
                        Cursor.nativeDeleteEntity(cursor.b, entityId);
                        box.commitWriter(cursor);
                    } finally {
                        box.releaseWriter(cursor);
                    }
                }
                // Carts are read after the write is committed, so the deleted entity is absent.
                return svc.currentCarts();
            }
            default: {
                return ((TagContainer) target).lookup(entityId);
            }
        }
    }
}
