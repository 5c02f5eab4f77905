/*
 * Emits a toast event pairing the key with the view model's last request id.
 */
package unnamed

class ValueEmitter(
    private val viewModel:ProductListViewModel,
    private val key:String
) {
     suspend fun emit() {
         viewModel._toastEvents.emit(AnnotationAttribute(key, viewModel.lastRequestId))
    }
}
