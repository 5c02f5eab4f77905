/*
 * Builds the payment card screen's intent by delegating to PaymentInfoActivity.createIntent, with
 * nothing added for the register request.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import pribedor.carrot.activity.PaymentInfoActivity;

/**
 * Opens the payment card screen for the main screen's rpmvr (register payment) request.
 */
public final class PaymentIntents {
    public static Intent createIntent(Context context) {
        return PaymentInfoActivity.createIntent(context);
    }
}
