/*
 * Gives a product grid cell's views to adapters. inflate creates the cell's view, the private
 * constructor resolves every child by id once, and callers then use the public final fields
 * without further lookups.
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
 * View binding of layout/search_product_grid_item: a product cell of a search home grid.
 */
public final class SearchProductGridItemBinding implements ViewBinding {
    private final View rootView;
    public final ImageView imvThumbnail;
    public final TextView tvShortInfo;
    public final TextView tvName;
    public final TextView tvPrice;
    public final View llAddProduct;

    private SearchProductGridItemBinding(View rootView) {
        this.rootView = rootView;
        // requireViewById throws IllegalArgumentException for a missing id, so a layout lacking
        // any of these views fails here, at inflate, instead of later at bind.
        this.imvThumbnail = rootView.requireViewById(R.id.imv_thumbnail);
        this.tvShortInfo = rootView.requireViewById(R.id.tv_short_info);
        this.tvName = rootView.requireViewById(R.id.tv_name);
        this.tvPrice = rootView.requireViewById(R.id.tv_price);
        this.llAddProduct = rootView.requireViewById(R.id.ll_add_product);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SearchProductGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the root gets layout params generated from parent;
        // attaching happens by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.search_product_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SearchProductGridItemBinding(root);
    }
}
