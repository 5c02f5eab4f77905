/*
 * Runnable that defers one of two static calls on the billing wrapper, passing wrapper, product
 * type and callback through unchanged.
 */
package unnamed;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4;
import com.facebook.appevents.iap.InAppPurchaseUtils;

public final class IapTaskRunnable implements Runnable {
    public final int mode;
    public final InAppPurchaseBillingClientWrapperV2V4 wrapper;
    public final InAppPurchaseUtils.IAPProductType productType;
    public final Runnable callback;
    @Override
    public final void run() {
        // Mode 0 selects a; every other mode value selects b.
        switch (mode) {
            case 0:
                InAppPurchaseBillingClientWrapperV2V4.a(this.wrapper, this.productType, this.callback);
                return;
            default:
                InAppPurchaseBillingClientWrapperV2V4.b(this.wrapper, this.productType, this.callback);
                return;
        }
    }
    /**
     * The mode comes last here but is stored first; the three references are kept as given.
     */
    public IapTaskRunnable(InAppPurchaseBillingClientWrapperV2V4 wrapper, InAppPurchaseUtils.IAPProductType productType, Runnable callback, int i) {
        this.mode = i;
        this.wrapper = wrapper;
        this.productType = productType;
        this.callback = callback;
    }
}
