/*
 * Bundles a context and an action listener for a list adapter. A is the type of action a row
 * reports, and the payload travels untyped beside it.
 */
package unnamed;

import android.content.Context;

/**
 * What a list adapter gets from its screen: the context (for resources and inflating) and the
 * listener that receives the rows' actions with their payload.
 */
public final class ListConfig<A> {
    public final Context context;
    public final Listener<A> listener;

    public ListConfig(Context context, Listener<A> listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface Listener<A> {
        void onAction(A action, Object payload);
    }
}
