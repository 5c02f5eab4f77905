/*
 * Holds views passed in already found: it neither inflates nor looks anything up, so the caller
 * must supply the root and its children from the same inflated tree.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a row with a description, a title and a price (layout/tx_list_item as
 * ListAdapter2 kind 5 binds it: day, summary, balance change) and its clickable area.
 */
public final class SearchSectionHorizontalBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout txItemArea;
    public final TextView searchSectionHorizontalResultItemViewPrice;
    public final TextView searchSectionHorizontalResultItemViewDescription;
    public final TextView searchSectionHorizontalResultItemViewTitle;

    /**
     * The parameter order is price, description, title, unlike the display order of description,
     * title, price. Since all three are TextViews, swapped arguments compile and silently bind the
     * wrong views.
     */
    public SearchSectionHorizontalBinding(LinearLayout rootView, LinearLayout txItemArea, TextView price,
                                          TextView description, TextView title) {
        this.rootView = rootView;
        this.txItemArea = txItemArea;
        this.searchSectionHorizontalResultItemViewPrice = price;
        this.searchSectionHorizontalResultItemViewDescription = description;
        this.searchSectionHorizontalResultItemViewTitle = title;
    }

    @Override
    public View getRoot() {
        // The root is a LinearLayout, while txItemArea is a separate field for the clickable area;
        // either may be the view given a click listener.
        return rootView;
    }
}
