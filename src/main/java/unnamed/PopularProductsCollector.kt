/*
 * Routes each value from one of PriceViewModel's flows to the popular products screen, and the
 * kind given at construction picks the flow and with it the value's type.
 */
package unnamed

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import pribedor.carrot.activity.CartConfirmActivity
import pribedor.carrot.activity.PopularProductsActivity
import pribedor.carrot.production.R

/**
 * PriceViewModel's flows on the popular products screen, by kind: 0 the cart's line count
 * (loadCounterFlow) on the cart button; 1 a tap of the cart button (pageRequestsFlow): the cart
 * screen, or a toast while the cart is empty; 2 the list's state (uiStateFlow): title, rows and a
 * failure's message.
 */
class PopularProductsCollector(private val activity: PopularProductsActivity, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val binding = activity.binding
        when (kind) {
            // Any value is shown as text through toString().
            0 -> binding.cartButton.text = value.toString()
            // The tap's own value is ignored and the current cart count decides: above 0 opens the
            // cart, while 0 or less shows the empty-cart toast.
            1 -> if (activity.viewModel.loadCounterFlow.value > 0) {
                activity.startActivity(CartConfirmActivity.createIntent(activity))
            } else {
                Toast.makeText(activity, R.string.label_for_empty_cart, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Every kind other than 0 and 1 is read as the list state, so such a collector
                // must be given uiStateFlow.
                val state = value as SearchUiState
                binding.title.text = state.title
                activity.rows.submitList(state.items)
                // A state that carries an error toasts its message each time it is emitted.
                state.error?.let { Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
