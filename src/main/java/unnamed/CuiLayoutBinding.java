/*
 * Inflates or binds the user info layout and keeps its app bar binding, list and refresh layout.
 * inflate always inflates without attaching and adds the root itself when asked. bind looks up
 * each required view by id, and the first one that is missing ends bind with a
 * NullPointerException naming that id.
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
 * View binding of layout/cui_layout (the user info screen), as the build tools generate it.
 */
public final class CuiLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppBarViewBinding appBarView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private CuiLayoutBinding(LinearLayout rootView, AppBarViewBinding appBarView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appBarView = appBarView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CuiLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CuiLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the root afterwards returns the inflated root rather
        // than the parent, which bind needs. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.cui_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CuiLayoutBinding bind(View rootView) {
        // id always holds the id being looked up, so a failure reports the view that was missing;
        // without recycler_view, the message names recycler_view.
        int id = R.id.app_bar_view;
        View appBarView = rootView.findViewById(id);
        if (appBarView != null) {
            AppBarViewBinding appBarViewBinding = AppBarViewBinding.bind(appBarView);
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.swipe_refresh_layout;
                SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
                if (swipeRefreshLayout != null) {
                    // The cast throws ClassCastException when the root is not a LinearLayout.
                    return new CuiLayoutBinding((LinearLayout) rootView, appBarViewBinding, recyclerView,
                            swipeRefreshLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
