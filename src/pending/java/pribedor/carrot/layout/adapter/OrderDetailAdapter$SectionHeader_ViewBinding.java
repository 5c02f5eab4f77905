/*
 * Fills the header text view of an order-detail section header from the inflated header layout and
 * clears it again on unbind. The holder reference doubles as the bound flag: unbind nulls it, so a
 * second unbind throws.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import pribedor.carrot.production.R;

import unnamed.ViewFinder;

public class OrderDetailAdapter$SectionHeader_ViewBinding implements Unbinder {
   public OrderDetailAdapter.SectionHeader holder;

   public OrderDetailAdapter$SectionHeader_ViewBinding(OrderDetailAdapter.SectionHeader target, View source) {
      this.holder = target;
      target.headerText = ViewFinder.findRequiredViewAsType(source, R.id.common_list_section_header_text, "field 'headerText'", TextView.class);
   }

   @Override
   public void unbind() {
      OrderDetailAdapter.SectionHeader target = this.holder;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.holder = null;
         target.headerText = null;
      }
   }
}
