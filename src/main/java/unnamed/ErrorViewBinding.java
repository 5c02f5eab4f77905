/*
 * Holds the views of one inflated error view, so callers reach the refresh button and description
 * text without looking them up again. getRoot hands the RelativeLayout to whatever hosts the
 * binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the product list's error view (R.layout.error_product_view, included as
 * inc_error_view): the refresh button and the description text. layoutType is kept as the caller
 * gives it; the root is always the RelativeLayout.
 */
public final class ErrorViewBinding implements ViewBinding {
    public final int layoutType;

    public final RelativeLayout root;

    /**
     * Click handling is attached by the caller; the binding only holds the reference.
     */
    public final Button button;

    public final TextView textView;

    public ErrorViewBinding(RelativeLayout root, Button button, TextView textView, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.button = button;
        this.textView = textView;
    }

    /**
     * ViewBinding's root, used when the binding's view is placed in its parent.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
