/*
 * Binding helper for one cart product row: it looks up the thumbnail image, product name,
 * estimated price, amount spinner and remove button in the row root through ViewFinder and assigns
 * them to the holder's matching public fields, each cast to the view type the holder declares.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import pribedor.carrot.production.R;

import unnamed.ViewFinder;

public class CartProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CartProductListAdapter.ViewHolder target;

    public CartProductListAdapter$ViewHolder_ViewBinding(CartProductListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.productImageView = ViewFinder.findViewAsType(source, R.id.product_list_item_thumbnail, "field 'productImageView'", SimpleDraweeView.class);
        target.productName = ViewFinder.findViewAsType(source, R.id.product_list_item_product_name, "field 'productName'", TextView.class);
        target.estimatedPrice = ViewFinder.findViewAsType(source, R.id.product_list_item_product_estimated_price, "field 'estimatedPrice'", TextView.class);
        target.amountSelector = ViewFinder.findViewAsType(source, R.id.product_list_item_product_amount_selector, "field 'amountSelector'", Spinner.class);
        target.removeBtn = ViewFinder.findViewAsType(source, R.id.product_list_item_remove_btn, "field 'removeBtn'", Button.class);
    }

    /**
     * Clears all five fields and the target; a repeated call throws IllegalStateException because
     * the target is already null.
     */
    @Override
    public void unbind() {
        CartProductListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImageView = null;
        target.productName = null;
        target.estimatedPrice = null;
        target.amountSelector = null;
        target.removeBtn = null;
    }
}
