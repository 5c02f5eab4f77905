/*
 * Supplies one of two objects from a SearchActivity as a zero-argument Kotlin function, and the
 * kind fixed at construction decides which one invoke returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pribedor.carrot.activity.SearchActivity;

public final class ActivityStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final SearchActivity activity;

    public ActivityStoreSupplier(SearchActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> activity.getViewModelStore();
            // Every kind other than 0 falls through to the creation extras, not just 1.
            default -> activity.getDefaultViewModelCreationExtras();
        };
    }
}
