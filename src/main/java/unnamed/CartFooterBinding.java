/*
 * Holds the inflated cart footer and its order button, which is found once at inflation so callers
 * can reach it without looking it up again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pribedor.carrot.production.R;

/**
 * Binding of the main screen's cart footer (R.layout.main_cart_footer): the order button.
 */
public final class CartFooterBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final Button orderButton;

    public CartFooterBinding(FrameLayout rootView, Button orderButton) {
        this.rootView = rootView;
        this.orderButton = orderButton;
    }

    public static CartFooterBinding inflate(LayoutInflater inflater) {
        // The footer is inflated with no parent, so its layout params are left to whoever adds the
        // root view.
        View view = inflater.inflate(R.layout.main_cart_footer, null, false);
        Button orderButton = ViewBindings.findChildViewById(view, R.id.order_button);
        // A layout without the order_button id fails at once and names the missing resource,
        // instead of handing out a binding with a null button.
        if (orderButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.order_button)));
        }
        return new CartFooterBinding((FrameLayout) view, orderButton);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
