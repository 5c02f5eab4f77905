/*
 * Holds the views of two layouts: the cart confirm toolbar, built through bind(), and a price
 * options row, built through the public constructor. In both cases the root view also serves as
 * the toolbar.
 */
package unnamed;

import android.view.View;

import pribedor.carrot.production.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the cart confirm screen's included toolbar (layout/app_bar_view under the id
 * cart_confirm_toolbar): the toolbar itself and its centred title.
 */
public final class PriceOptionBinding implements ViewBinding {
    private final View rootView;
    public final View toolbar;
    public final View titleView;

    private PriceOptionBinding(View rootView, View titleView) {
        this.rootView = rootView;
        this.toolbar = rootView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PriceOptionBinding bind(View rootView) {
        View title = rootView.findViewById(R.id.title);
        if (title == null) {
            // A layout without R.id.title fails at once with the missing id's resource name,
            // instead of leaving a null title.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        return new PriceOptionBinding(rootView, title);
    }

    /**
     * The price options row (kind 2, layout/price_options_item): the condition on the left and
     * the sale price on the right. Null in the toolbar binding.
     */
    public View primaryView;
    /**
     * Sale price side of the row, null in the toolbar binding.
     */
    public View secondaryView;

    public PriceOptionBinding(View rootView, View primaryView, View secondaryView, int kind) {
        this.rootView = rootView;
        this.toolbar = rootView;
        // In a row binding, titleView and primaryView point at the same condition view, so code
        // written for either field finds it.
        this.titleView = primaryView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }
}
