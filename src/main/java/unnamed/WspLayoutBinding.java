/*
 * Binds the views of the wsp_layout layout. inflate builds the view tree without attaching it,
 * adds it to the parent only when asked, and hands the root to bind. bind looks up the app bar,
 * both date texts and the search button by id and keeps them in public fields, and getRoot returns
 * the LinearLayout at the top of the tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pribedor.carrot.production.R;

/**
 * View binding of layout/wsp_layout (the welcome sales bill screen: the period's two dates and
 * the search button), as the build tools generate it.
 */
public final class WspLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppBarViewBinding appBarView;
    public final TextView ctiEndDate;
    public final Button ctiSearch;
    public final TextView ctiStartDate;

    private WspLayoutBinding(LinearLayout rootView, AppBarViewBinding appBarView, TextView ctiEndDate,
            Button ctiSearch, TextView ctiStartDate) {
        this.rootView = rootView;
        this.appBarView = appBarView;
        this.ctiEndDate = ctiEndDate;
        this.ctiSearch = ctiSearch;
        this.ctiStartDate = ctiStartDate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WspLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WspLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so bind always receives the
        // layout's own root; with attachToParent true a null parent throws at addView.
        View root = inflater.inflate(R.layout.wsp_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested in the previous one's null check, and id always holds the last id
     * tried, so the exception names the first required view that is missing. The root must be a
     * LinearLayout or the cast throws ClassCastException.
     */
    public static WspLayoutBinding bind(View rootView) {
        int id = R.id.app_bar_view;
        View appBarView = rootView.findViewById(id);
        if (appBarView != null) {
            AppBarViewBinding appBarViewBinding = AppBarViewBinding.bind(appBarView);
            id = R.id.cti_end_date;
            TextView ctiEndDate = rootView.findViewById(id);
            if (ctiEndDate != null) {
                id = R.id.cti_search;
                Button ctiSearch = rootView.findViewById(id);
                if (ctiSearch != null) {
                    id = R.id.cti_start_date;
                    TextView ctiStartDate = rootView.findViewById(id);
                    if (ctiStartDate != null) {
                        return new WspLayoutBinding((LinearLayout) rootView, appBarViewBinding, ctiEndDate,
                                ctiSearch, ctiStartDate);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message, so a layout
        // lacking a view fails here with a NullPointerException rather than returning a binding
        // with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
