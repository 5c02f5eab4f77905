/*
 * Builds the payment card screen's intent by delegating to PaymentInfoActivity.createIntent, with
 * nothing added for the deep link.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import pribedor.carrot.activity.PaymentInfoActivity;

/**
 * Opens the payment card screen for the payment?action=register deep link (SchemeActivity).
 */
public final class PaymentIntentFactory {
    public static Intent createIntent(Context context) {
        return PaymentInfoActivity.createIntent(context);
    }
}
