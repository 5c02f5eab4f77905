/*
 * Looks up the order detail screen's views once in the inflated order_detail layout and keeps them
 * in public final fields for the screen to fill. inflate builds the view tree without a parent,
 * then the private constructor finds each view by id, so a binding exists only through inflate and
 * every field is set before anyone reads it. getRoot returns the tree's root for use as the
 * screen's content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pribedor.carrot.production.R;

/**
 * Binding of the order detail screen's layout (R.layout.order_detail): the toolbar, the order's
 * state and date, the list of its lines, the totals, and the cancel and reorder buttons.
 */
public final class OrderBasketBinding implements ViewBinding {
    public final View root;
    public final AppBarViewBinding toolbarLayout;
    public final ImageView statusImage;
    public final TextView statusTitle;
    public final TextView dateText;
    public final TextView requirementsText;
    public final RecyclerView recyclerView;
    public final TextView totalPriceText;
    public final TextView deliveryFeeText;
    public final Button cancelButton;
    public final Button reorderButton;
    /** The label under the totals saying what is missing for the maximum discount. */
    public final TextView discountText;

    private OrderBasketBinding(View root) {
        this.root = root;
        // The toolbar is an included layout, so its own binding is built from the found view.
        // findViewById gives null for an id missing from the layout, and nothing here checks for
        // that.
        this.toolbarLayout = AppBarViewBinding.bind(root.findViewById(R.id.toolbar));
        this.statusImage = root.findViewById(R.id.order_detail_status_image);
        this.statusTitle = root.findViewById(R.id.order_detail_status_title);
        this.dateText = root.findViewById(R.id.order_detail_date);
        this.requirementsText = root.findViewById(R.id.order_detail_requirements);
        this.recyclerView = root.findViewById(R.id.order_detail_list);
        this.totalPriceText = root.findViewById(R.id.order_detail_total_price_text);
        this.deliveryFeeText = root.findViewById(R.id.order_detail_delivery_fee_text);
        this.cancelButton = root.findViewById(R.id.order_detail_cancel_btn);
        this.reorderButton = root.findViewById(R.id.order_detail_reorder_btn);
        this.discountText = root.findViewById(R.id.order_detail_discount_text);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static OrderBasketBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's root comes back unattached, so
        // the caller decides where it goes.
        return new OrderBasketBinding(inflater.inflate(R.layout.order_detail, null, false));
    }
}
