/*
 * Collects the view model's secondary actions. Delete requests pass their keep-history flag to
 * queueCardDeletion, and completions forward their success flag to onDeletionFinished.
 */
package unnamed

import pribedor.carrot.activity.PaymentInfoActivity

class PaymentInfoSecondaryCollector(val activity: PaymentInfoActivity) {
    suspend operator fun invoke() {
        activity.viewModel.secondaryAction.collect { event ->
            when (event) {
                is PaymentSecondaryAction.DeleteCard -> activity.queueCardDeletion(event.keepTransactionHistory)
                is PaymentSecondaryAction.FinishDeletion -> activity.onDeletionFinished(event.success)
            }
        }
    }
}
