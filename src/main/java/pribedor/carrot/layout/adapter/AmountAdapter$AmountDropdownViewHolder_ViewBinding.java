/*
 * Binding helper that, on construction, looks up the framework text1 view inside a spinner
 * dropdown row and stores it as the holder's value field. unbind clears that field and the target,
 * and a second unbind throws IllegalStateException.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AmountAdapter$AmountDropdownViewHolder_ViewBinding implements Unbinder {
    private AmountAdapter.AmountDropdownViewHolder target;

    public AmountAdapter$AmountDropdownViewHolder_ViewBinding(AmountAdapter.AmountDropdownViewHolder target, View source) {
        this.target = target;

        target.value = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'value'", TextView.class);
    }

    @Override
    public void unbind() {
        AmountAdapter.AmountDropdownViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.value = null;
    }
}
