/*
 * Connects a delivery-fee description row holder to its text view: the constructor records the
 * holder and fills its view field from the inflated row, and unbind clears both, so unbind has to
 * come after construction and can succeed only once.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import pribedor.carrot.production.R;

import butterknife.internal.Utils;

public class DeliveryFeeDescriptionInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
   public DeliveryFeeDescriptionInfoAdapter.ViewHolder holder;

   public DeliveryFeeDescriptionInfoAdapter$ViewHolder_ViewBinding(DeliveryFeeDescriptionInfoAdapter.ViewHolder target, View source) {
      this.holder = target;
      target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.delivery_fee_description_item_text, "field 'descriptionTextView'", TextView.class);
   }

   @Override
   public void unbind() {
      DeliveryFeeDescriptionInfoAdapter.ViewHolder target = this.holder;
      // A null holder means unbind has already run, so a second call throws instead of passing
      // silently.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.holder = null;
         target.descriptionTextView = null;
      }
   }
}
