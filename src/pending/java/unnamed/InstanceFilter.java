/*
 * Accepts basket items that are BasketLine instances; every kind applies the same test, and a null
 * item gives false.
 */
package unnamed;

import java.util.function.Predicate;

public final class InstanceFilter implements Predicate {
    public final int kind;

    public InstanceFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        BasketItem item = (BasketItem) obj;
        switch (kind) {
            case 0:
                return item instanceof BasketLine;
            default:
                return item instanceof BasketLine;
        }
    }
}
