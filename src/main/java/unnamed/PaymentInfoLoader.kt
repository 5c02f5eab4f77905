package unnamed

import pribedor.carrot.activity.PaymentInfoActivity

class PaymentInfoLoader(
    private val activity:PaymentInfoActivity
) {
     suspend fun load() {
        var allMonthItems = PaymentInfoActivity.monthItems

        // Collecting the state never completes on its own
        activity.viewModel.birthError.collect(PaymentInfoAction(activity, 2))
    }
}
