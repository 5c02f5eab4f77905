/*
 * Validates a product through the view model. It checks availability, runs payload on the IO
 * dispatcher, then reports the outcome as an AnnotationAttribute on errorEvents.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidateSuspendLambda(
    val viewModel: ProductListViewModel,
    val product: ProductItem,
) {
    suspend operator fun invoke() {
        val result = viewModel.fetchAvailability()
        // When availability is false, nothing is emitted at all.
        if (!result) {
            return
        }
        try {
            withContext(Dispatchers.IO) {
                viewModel.payload(product = product)
            }
            viewModel.errorEvents.emit(
                AnnotationAttribute(
                    is_valid = true,
                    desc = ""
                )
            )
        } catch (e: RuntimeException) {
            viewModel.errorEvents.emit(
                AnnotationAttribute(
                    is_valid = false,
                    desc = e.message ?: ""
                )
            )
        } catch (e: Exception) {
            viewModel.errorEvents.emit(
                AnnotationAttribute(
                    is_valid = false,
                    desc = ""
                )
            )
        }
    }
}
