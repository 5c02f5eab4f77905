/*
 * Stores spinner choices in the payment screen's view model: kind 0 sets the expiry month and kind
 * 1 the expiry year, each as text, and any other kind ignores the event. Clearing a selection
 * changes nothing for every kind.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;

import pribedor.carrot.activity.PaymentInfoActivity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Fixed at construction; target must be the payment activity for kinds 0 and 1.
     */
    public final int selectorType;
    public final Object target;

    public SpinnerSelectionListener(int selectorType, Object target) {
        this.selectorType = selectorType;
        this.target = target;
    }

    private final void skipFirstSelector(AdapterView parent) {
    }

    private final void skipSecondSelector(AdapterView parent) {
    }

    private final void skipDropdown(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String value;
        MutableStateFlow<String> stateHolder;
        switch (this.selectorType) {
            case 0:
                // Position 0 stores an empty string rather than its item, e.g. position 3 stores
                // item 3's text and going back to 0 clears it; with a null parent the stored text
                // is "null".
                if (position > 0) {
                    value = String.valueOf(parent != null ? parent.getItemAtPosition(position) : null);
                } else {
                    value = "";
                }
                ArrayList arrayList = PaymentInfoActivity.monthItems;
                PaymentInfoActivity activity = (PaymentInfoActivity) this.target;
                stateHolder = activity.getViewModel().expireMonth;
                // Setting the state flow publishes the value to its collectors; an equal value
                // emits nothing new.
                stateHolder.setValue(value);
                return;
            case 1:
                if (position > 0) {
                    value = String.valueOf(parent != null ? parent.getItemAtPosition(position) : null);
                } else {
                    value = "";
                }
                ArrayList months = PaymentInfoActivity.monthItems;
                PaymentInfoActivity activity1 = (PaymentInfoActivity) this.target;
                stateHolder = activity1.getViewModel().expireYear;
                stateHolder.setValue(value);
                return;
            // kind 2: appcompat ListPopupWindow's own drop-down list selection listener; the library
            // runs its own copy
            default:
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        switch (this.selectorType) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

}
