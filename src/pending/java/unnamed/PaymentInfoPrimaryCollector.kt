/*
 * Collects the view model's primary actions and routes them to the activity. Save calls
 * onSaveChanges, and the two add-card actions add a payment method of type 0 or 1 only after
 * requireValidInput passes.
 */
package unnamed

import pribedor.carrot.activity.PaymentInfoActivity

class PaymentInfoPrimaryCollector(val activity: PaymentInfoActivity) {
    suspend operator fun invoke() {
        activity.viewModel.primaryAction.collect { event ->
            when (event) {
                PaymentPrimaryAction.SaveChanges -> activity.onSaveChanges()
                PaymentPrimaryAction.AddCard1 -> if (activity.requireValidInput()) activity.addPaymentMethod(paymentType = 0)
                PaymentPrimaryAction.AddCard2 -> if (activity.requireValidInput()) activity.addPaymentMethod(paymentType = 1)
            }
        }
    }
}
