/*
 * Wires the five views of an order-detail item row into the row holder: thumbnail, amount, name,
 * unit price and remove button. Unbind nulls them again. The holder field marks the binding as
 * live; once unbind clears it, a repeat call throws rather than touching the holder again.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import pribedor.carrot.production.R;

import unnamed.ViewFinder;

public class OrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
   public OrderDetailAdapter.ViewHolder holder;

   public OrderDetailAdapter$ViewHolder_ViewBinding(OrderDetailAdapter.ViewHolder target, View source) {
      // The holder is stored first so that unbind later knows which object's fields to clear.
      this.holder = target;
      target.itemThumb = ViewFinder.findRequiredViewAsType(source, R.id.order_detail_item_thumbnail, "field 'itemThumb'", SimpleDraweeView.class);
      target.amountText = ViewFinder.findRequiredViewAsType(source, R.id.order_detail_item_amount_text, "field 'amountText'", TextView.class);
      target.basketName = ViewFinder.findRequiredViewAsType(source, R.id.order_detail_item_basket_name, "field 'basketName'", TextView.class);
      target.unitPrice = ViewFinder.findRequiredViewAsType(source, R.id.order_detail_item_basket_unit_price, "field 'unitPrice'", TextView.class);
      target.removeBtn = ViewFinder.findRequiredViewAsType(source, R.id.order_detail_item_remove_btn, "field 'removeBtn'", Button.class);
   }

   @Override
   public void unbind() {
      OrderDetailAdapter.ViewHolder target = this.holder;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing the holder before the fields sends any later unbind into the already-cleared
         // branch.
         this.holder = null;
         target.itemThumb = null;
         target.amountText = null;
         target.basketName = null;
         target.unitPrice = null;
         target.removeBtn = null;
      }
   }
}
