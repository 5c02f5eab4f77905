/*
 * Finds the order list screen's views once in the inflated order_list layout and exposes them to
 * the presenter. The presenter switches between the list, the empty view and the error view by
 * changing their visibility. inflate is the only way to build this binding, and the private
 * constructor runs every lookup, so all fields are set before the binding is returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import pribedor.carrot.production.R;

/**
 * Binding of the order list screen's layout (R.layout.order_list): the toolbar, the refreshable
 * list, and the empty and error views shown in its place.
 */
public final class OrderListBinding implements ViewBinding {
    private final View rootView;
    public final AppBarViewBinding toolbarLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView orderList;
    public final LinearLayout emptyView;
    public final Button emptyOrderButton;
    public final LinearLayout errorView;
    public final TextView errorText;
    public final Button retryButton;

    private OrderListBinding(View rootView) {
        this.rootView = rootView;
        // The toolbar is an included layout, so its own binding is built from the found view.
        this.toolbarLayout = AppBarViewBinding.bind(rootView.findViewById(R.id.toolbar));
        this.refreshLayout = rootView.findViewById(R.id.order_list_refresh);
        this.orderList = rootView.findViewById(R.id.order_list);
        this.emptyView = rootView.findViewById(R.id.empty_order_list);
        this.emptyOrderButton = rootView.findViewById(R.id.empty_order_list_order_view_btn);
        this.errorView = rootView.findViewById(R.id.error_order_list);
        this.errorText = rootView.findViewById(R.id.error_order_list_text);
        // The retry button's id comes from a shared error layout rather than following the
        // order_list naming.
        this.retryButton = rootView.findViewById(R.id.error_common_list_refresh_btn);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static OrderListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and left unattached; the presenter's constructor calls this, and
        // the caller places getRoot where it belongs.
        return new OrderListBinding(inflater.inflate(R.layout.order_list, null, false));
    }
}
