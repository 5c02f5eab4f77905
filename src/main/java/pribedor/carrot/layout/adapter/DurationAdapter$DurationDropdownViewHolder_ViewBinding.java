/*
 * Binds a duration dropdown row by looking up the framework text view with id text1 in the given
 * source view. ButterKnife's required lookup fails when that view is absent or is not a TextView.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DurationAdapter$DurationDropdownViewHolder_ViewBinding implements Unbinder {
   public DurationAdapter$DurationDropdownViewHolder_ViewBinding(DurationAdapter$DurationDropdownViewHolder target, View source) {
      TextView value = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'value'", TextView.class);
      throw null;
   }

   @Override
   public void unbind() {
      throw new IllegalStateException("Bindings already cleared.");
   }
}
