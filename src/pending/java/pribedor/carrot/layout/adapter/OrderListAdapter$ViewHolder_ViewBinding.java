/*
 * Wires the views of an order-list row into its holder: status icon and text, ordered-at and
 * priced-at texts, the priced-at layout, the description text, and the row area that takes taps.
 * Unbind clears the holder reference first and then each field assigned here, so the holder stops
 * pointing at views from a discarded layout, and a second unbind throws.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import pribedor.carrot.production.R;

import unnamed.ViewFinder;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
   public OrderListAdapter.ViewHolder holder;

   public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
      // Storing the holder first gives unbind the object whose fields it must clear.
      this.holder = target;
      target.statusItemIcon = ViewFinder.findRequiredViewAsType(source, R.id.basket_status_btn_image, "field 'statusItemIcon'", ImageView.class);
      target.statusItemText = ViewFinder.findRequiredViewAsType(source, R.id.basket_status_btn_text, "field 'statusItemText'", TextView.class);
      LinearLayout orderedAtLayout = ViewFinder.findRequiredViewAsType(source, R.id.basket_status_item_ordered_at_layout, "field 'orderedAtLayout'", LinearLayout.class);
      target.pricedAtLayout = ViewFinder.findRequiredViewAsType(source, R.id.basket_status_item_priced_at_layout, "field 'pricedAtLayout'", LinearLayout.class);
      target.orderedAtText = ViewFinder.findRequiredViewAsType(source, R.id.basket_status_item_ordered_at_text, "field 'orderedAtText'", TextView.class);
      target.pricedAtText = ViewFinder.findRequiredViewAsType(source, R.id.basket_status_item_priced_at_text, "field 'pricedAtText'", TextView.class);
      target.descText = ViewFinder.findRequiredViewAsType(source, R.id.basket_status_item_desc, "field 'descText'", TextView.class);
      // The holder's constructor sets its click listener on this area right after binding, so it
      // has to be assigned here.
      target.basketItem = ViewFinder.findRequiredViewAsType(source, R.id.basket_status_item_area, "field 'basketItem'", RelativeLayout.class);
   }

   @Override
   public void unbind() {
      OrderListAdapter.ViewHolder target = this.holder;
      // A null holder is the marker that unbind has already run.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.holder = null;
         target.statusItemIcon = null;
         target.statusItemText = null;
         target.pricedAtLayout = null;
         target.orderedAtText = null;
         target.pricedAtText = null;
         target.descText = null;
         target.basketItem = null;
      }
   }
}
