/*
 * Runs one of two database jobs off the caller's thread: kind 0 deletes an entity from a cart
 * service's box and returns the reloaded cart, while any other kind looks the id up in a tag
 * database.
 */
package unnamed;

import io.objectbox.Box;

import java.util.concurrent.Callable;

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
                // The delete is committed in its own write transaction before the carts are read.
                ((Box<?>) svc.box).remove(entityId);
                return svc.loadCart();
            }
            default: {
                // Every kind other than 0 lands here, so target must then be a TagDatabase.
                return ((TagDatabase) target).lookup(entityId);
            }
        }
    }
}
