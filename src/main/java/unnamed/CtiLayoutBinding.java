/*
 * Inflates or binds the transaction list layout and keeps references to its views. inflate always
 * inflates without attaching and adds the root itself when asked. bind looks up each required view
 * by id, and the first one that is missing ends bind with a NullPointerException naming that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import pribedor.carrot.production.R;

/**
 * View binding of layout/cti_layout (the transaction list screen), as the build tools generate it.
 */
public final class CtiLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppBarViewBinding appBarView;
    public final View cartView;
    public final RecyclerView recyclerView;
    public final View statusView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private CtiLayoutBinding(LinearLayout rootView, AppBarViewBinding appBarView, View cartView,
            RecyclerView recyclerView, View statusView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appBarView = appBarView;
        this.cartView = cartView;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CtiLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout attributes of the layout's root element are not resolved
        // against any parent.
        return inflate(inflater, null, false);
    }

    public static CtiLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the root afterwards returns the inflated root rather
        // than the parent, which bind needs. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.cti_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CtiLayoutBinding bind(View rootView) {
        // id always holds the id being looked up, so a failure reports the view that was missing;
        // if status_view is absent, the message names status_view.
        int id = R.id.app_bar_view;
        View appBarView = rootView.findViewById(id);
        if (appBarView != null) {
            // The app bar has its own binding, built from the found view before the remaining
            // lookups run.
            AppBarViewBinding appBarViewBinding = AppBarViewBinding.bind(appBarView);
            id = R.id.cart_view;
            View cartView = rootView.findViewById(id);
            if (cartView != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.status_view;
                    View statusView = rootView.findViewById(id);
                    if (statusView != null) {
                        id = R.id.swipe_refresh_layout;
                        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
                        if (swipeRefreshLayout != null) {
                            // The cast throws ClassCastException when the root is not a
                            // LinearLayout.
                            return new CtiLayoutBinding((LinearLayout) rootView, appBarViewBinding, cartView,
                                    recyclerView, statusView, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
