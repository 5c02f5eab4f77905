/*
 * Gives a search home row's product card views to adapters. inflate creates the card's view, the
 * private constructor finds each child by id once, and callers use the public final fields
 * afterwards without calling findViewById again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pribedor.carrot.production.R;

/**
 * View binding of layout/search_product_horizontal_item: a product card of a search home row.
 */
public final class SearchProductHorizontalItemBinding implements ViewBinding {
    private final View rootView;
    public final ImageView imvThumbnail;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvPurchaseCount;
    public final TextView tvAddCart;

    private SearchProductHorizontalItemBinding(View rootView) {
        this.rootView = rootView;
        // Any id missing from search_product_horizontal_item makes requireViewById throw
        // IllegalArgumentException here, so a layout mismatch surfaces at inflate time rather than
        // at bind.
        this.imvThumbnail = rootView.requireViewById(R.id.imv_thumbnail);
        this.tvName = rootView.requireViewById(R.id.tv_name);
        this.tvPrice = rootView.requireViewById(R.id.tv_price);
        this.tvPurchaseCount = rootView.requireViewById(R.id.tv_purchase_count);
        this.tvAddCart = rootView.requireViewById(R.id.tv_add_cart);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SearchProductHorizontalItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached still lets parent supply layout params; the optional addView then
        // attaches the root, and parent must be non-null for that.
        View root = inflater.inflate(R.layout.search_product_horizontal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SearchProductHorizontalItemBinding(root);
    }
}
