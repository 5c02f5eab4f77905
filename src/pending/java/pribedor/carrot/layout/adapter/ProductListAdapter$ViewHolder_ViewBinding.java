/*
 * Binds the eight views of a product row: the thumbnail, name, price, amount spinner, add-cart
 * button and the fluctuation layout, text and icon. Binding throws if any id is missing or typed
 * differently. Unbind nulls every field, and calling it a second time throws
 * IllegalStateException.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import pribedor.carrot.production.R;

import butterknife.internal.Utils;

public class ProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProductListAdapter.ViewHolder target;

  public ProductListAdapter$ViewHolder_ViewBinding(ProductListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The thumbnail is bound as a SimpleDraweeView, whose controller the holder builds right after
    // this binding.
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.product_list_item_thumbnail, "field 'productImageView'", SimpleDraweeView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_list_item_product_name, "field 'productName'", TextView.class);
    target.estimatedPrice = Utils.findRequiredViewAsType(source, R.id.product_list_item_product_estimated_price, "field 'estimatedPrice'", TextView.class);
    // The spinner and the add-cart button only get their listeners once this constructor has
    // returned.
    target.amountSelector = Utils.findRequiredViewAsType(source, R.id.product_list_item_product_amount_selector, "field 'amountSelector'", Spinner.class);
    target.addCartButtonSelector = Utils.findRequiredViewAsType(source, R.id.product_list_item_add_cart_btn, "field 'addCartButtonSelector'", ImageButton.class);
    target.fluctuationLayout = Utils.findRequiredViewAsType(source, R.id.product_list_item_product_fluctuation_layout, "field 'fluctuationLayout'", LinearLayout.class);
    target.fluctuationText = Utils.findRequiredViewAsType(source, R.id.product_list_item_product_fluctuation_text, "field 'fluctuationText'", TextView.class);
    target.fluctuationIcon = Utils.findRequiredViewAsType(source, R.id.product_list_item_product_fluctuation_icon, "field 'fluctuationIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ProductListAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound view drops the holder's references into the view tree.
    target.productImageView = null;
    target.productName = null;
    target.estimatedPrice = null;
    target.amountSelector = null;
    target.addCartButtonSelector = null;
    target.fluctuationLayout = null;
    target.fluctuationText = null;
    target.fluctuationIcon = null;
  }
}
