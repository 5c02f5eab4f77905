/*
 * Watches one payment form field and copies its text into the activity's view model after each
 * edit, with kind choosing the field. Kind 0 stores the card number. Kind 1 stores the password
 * along with an error flag, and any other kind stores the birth value along with an error flag.
 * The before-change and on-change callbacks return at once for every kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

import pribedor.carrot.activity.PaymentInfoActivity;

public final class PaymentInfoTextWatcher implements TextWatcher {

    public final PaymentInfoActivity activity;
    public final int kind;

    public PaymentInfoTextWatcher(PaymentInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        switch (kind) {
            case 0:
                ArrayList monthItems1 = PaymentInfoActivity.monthItems;
                PaymentInfoViewModel viewModel1 = activity.getViewModel();
                // String.valueOf turns a null Editable into the text "null" instead of failing.
                String year = String.valueOf(s);
                viewModel1.cardNumber.setValue(year);
                return;
            case 1:
                boolean bool3 = false;
                ArrayList monthItems = PaymentInfoActivity.monthItems;
                PaymentInfoViewModel viewModel = activity.getViewModel();
                String password = String.valueOf(s);
                // The error holds while fewer than two characters are entered: "1" sets it true
                // and "12" sets it false. The flag is written before the value.
                bool3 = password.length() < 2;
                viewModel.passwordError.setValue(bool3);
                viewModel.password.setValue(password);
                return;
            default:
                ArrayList monthItems2 = PaymentInfoActivity.monthItems;
                PaymentInfoViewModel viewModel2 = activity.getViewModel();
                String cardNumber = String.valueOf(s);
                boolean bool1 = false;
                // Only lengths of exactly 6 or 10 pass, so 8 characters raise the error and 6
                // clear it.
                bool1 = cardNumber.length() != 6 && cardNumber.length() != 10;
                viewModel2.birthError.setValue(bool1);
                viewModel2.birth.setValue(cardNumber);
        }

    }
}
