/*
 * Fills the value field of an amount row holder from the amount_layout_value view of the given
 * root, and Utils fails if that view is missing or is not a TextView. unbind nulls the field once
 * and throws IllegalStateException when called again.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import pribedor.carrot.production.R;

import butterknife.internal.Utils;

public class AmountAdapter$AmountViewHolder_ViewBinding implements Unbinder {
    private AmountAdapter.AmountViewHolder target;

    public AmountAdapter$AmountViewHolder_ViewBinding(AmountAdapter.AmountViewHolder target, View source) {
        this.target = target;

        target.value = Utils.findRequiredViewAsType(source, R.id.amount_layout_value, "field 'value'", TextView.class);
    }

    @Override
    public void unbind() {
        AmountAdapter.AmountViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.value = null;
    }
}
