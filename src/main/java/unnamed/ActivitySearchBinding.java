/*
 * Inflates the search screen's layout once and looks up the search bar's views and the suggestion
 * list by id, keeping them as public fields that BindingHolder wires to the screen's actions;
 * getRoot hands the inflated root to the activity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pribedor.carrot.production.R;

/**
 * View binding of layout/activity_search: the search bar (close, keyword input, search and cart
 * buttons) and the suggestion list above the search screens' navigation host.
 */
public final class ActivitySearchBinding implements ViewBinding {
    private final View rootView;
    public final View closeButton;
    public final EditText keywordInput;
    public final View searchButton;
    public final View cartButton;
    public final RecyclerView suggestionList;

    private ActivitySearchBinding(View rootView) {
        this.rootView = rootView;
        // requireViewById throws IllegalArgumentException when an id is absent, so a layout
        // missing any of these views fails at inflate time rather than on first use.
        this.closeButton = rootView.requireViewById(R.id.close_button);
        this.keywordInput = rootView.requireViewById(R.id.keyword_input);
        this.searchButton = rootView.requireViewById(R.id.search_button);
        this.cartButton = rootView.requireViewById(R.id.cart_button);
        this.suggestionList = rootView.requireViewById(R.id.suggestion_list);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not resolved here; the caller
        // attaches the root itself.
        return new ActivitySearchBinding(inflater.inflate(R.layout.activity_search, null, false));
    }
}
