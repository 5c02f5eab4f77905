/*
 * Holds the views of one order row so that a list holder can fill them without looking them up
 * again. Unlike the screen bindings, it finds nothing itself: whoever builds it passes in views
 * that were already found, and kind records which layout they came from.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one order row (layout/order_list_item as ListAdapter2 kind 1 binds it): the
 * clickable container, the order date, the status, the expected delivery date and the items'
 * summary; kind tells which layout it was bound from.
 */
public final class OrderItemBinding implements ViewBinding {
    /**
     * This field is private and reachable only through getRoot, which a holder passes to
     * RecyclerView as its item view.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final TextView expectedDeliveryView;
    public final TextView orderDateView;
    public final TextView productNameView;
    public final TextView statusView;
    public final int kind;

    public OrderItemBinding(ConstraintLayout rootView, ConstraintLayout container, TextView expectedDeliveryView,
                            TextView orderDateView, TextView productNameView, TextView statusView, int kind) {
        this.rootView = rootView;
        this.container = container;
        this.expectedDeliveryView = expectedDeliveryView;
        this.orderDateView = orderDateView;
        this.productNameView = productNameView;
        this.statusView = statusView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
