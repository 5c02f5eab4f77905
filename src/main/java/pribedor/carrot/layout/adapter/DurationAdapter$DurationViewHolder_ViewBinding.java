/*
 * Binds a duration row by looking up its amount value text view in the given source view.
 * ButterKnife's required lookup fails when that id is absent or is not a TextView.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import pribedor.carrot.production.R;

import butterknife.internal.Utils;

public class DurationAdapter$DurationViewHolder_ViewBinding implements Unbinder {
   public DurationAdapter$DurationViewHolder_ViewBinding(DurationAdapter$DurationViewHolder target, View source) {
      TextView value = Utils.findRequiredViewAsType(source, R.id.amount_layout_value, "field 'value'", TextView.class);
      throw null;
   }

   @Override
   public void unbind() {
      throw new IllegalStateException("Bindings already cleared.");
   }
}
