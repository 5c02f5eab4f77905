/*
 * Builds the payment card screen's intent by delegating to PaymentInfoActivity.createIntent, and
 * adds no extras of its own.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import pribedor.carrot.activity.PaymentInfoActivity;

/**
 * Opens the payment card screen for my page's payment menu.
 */
public final class PaymentInfoIntents {
    public static Intent newIntent(Context context) {
        return PaymentInfoActivity.createIntent(context);
    }
}
