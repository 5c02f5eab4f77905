/*
 * A zero-argument Kotlin function object that returns one of two things owned by the activity it
 * wraps. Which one is fixed by the integer given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pribedor.carrot.activity.MostOrderedProductsActivity;

public final class ActivityStoreProvider extends Lambda implements Function0 {

    public final int kind;
    public final MostOrderedProductsActivity activity;

    public ActivityStoreProvider(MostOrderedProductsActivity mostOrderedProductsActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mostOrderedProductsActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the activity's ViewModel store. Every other value, not only 1, yields its
        // default ViewModel creation extras.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
