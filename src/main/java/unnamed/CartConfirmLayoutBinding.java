/*
 * Holds the cart confirm screen's views as public final fields; unlike inflate-style bindings, it
 * looks nothing up and only stores the views its constructor receives.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/cart_confirm_layout, built by CartConfirmPresenter.createBinding.
 */
public final class CartConfirmLayoutBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final Button btnFoodpangPayment;
    /**
     * The toolbar is an included layout, so it comes as its own binding rather than as a view.
     */
    public final PriceOptionBinding cartConfirmToolbar;
    public final RecyclerView rvCart;
    public final SwipeRefreshLayout srlRefresh;
    public final TextView tvDiscountExtraPriceBottom;
    public final TextView tvDiscountExtraPriceTop;

    /**
     * Each argument must be the matching view from the same inflated root; nothing here checks the
     * views for null.
     */
    public CartConfirmLayoutBinding(CoordinatorLayout rootView, Button btnFoodpangPayment, PriceOptionBinding cartConfirmToolbar,
            RecyclerView rvCart, SwipeRefreshLayout srlRefresh, TextView tvDiscountExtraPriceBottom, TextView tvDiscountExtraPriceTop) {
        this.rootView = rootView;
        this.btnFoodpangPayment = btnFoodpangPayment;
        this.cartConfirmToolbar = cartConfirmToolbar;
        this.rvCart = rvCart;
        this.srlRefresh = srlRefresh;
        this.tvDiscountExtraPriceBottom = tvDiscountExtraPriceBottom;
        this.tvDiscountExtraPriceTop = tvDiscountExtraPriceTop;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
