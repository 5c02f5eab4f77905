/*
 * Holds the product list layout's views, which are passed in already found, and getRoot() returns
 * the ConstraintLayout at the top.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one category page's product list (R.layout.product_list): the included empty view
 * (a type 3 LocalOfficeSelectorBinding: RelativeLayout root, sub text as contentView), the
 * included error view, the product recycler view and its pull-to-refresh layout.
 */
public final class ProductListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The empty view is itself a binding, so its inner views are reached through it and not
     * directly.
     */
    public final LocalOfficeSelectorBinding incEmptyView;

    public final ErrorViewBinding incErrorView;

    public final RecyclerView rvProductList;

    /**
     * The pull-to-refresh layout around the product list, kept so its refresh state can be set.
     */
    public final SwipeRefreshLayout srlRefresh;

    /**
     * Every view is taken as given, and nothing here checks for null or looks views up.
     */
    public ProductListBinding(ConstraintLayout rootView, LocalOfficeSelectorBinding incEmptyView,
            ErrorViewBinding incErrorView, RecyclerView rvProductList, SwipeRefreshLayout srlRefresh) {
        this.rootView = rootView;
        this.incEmptyView = incEmptyView;
        this.incErrorView = incErrorView;
        this.rvProductList = rvProductList;
        this.srlRefresh = srlRefresh;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
