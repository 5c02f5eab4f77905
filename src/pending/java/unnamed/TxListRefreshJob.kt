/*
 * Collects the view model's UI state without end and renders each state through UiEventCollector
 * mode 6, so it never returns normally.
 */
package unnamed

import kotlinx.coroutines.flow.SharedFlow
import pribedor.carrot.activity.TxListActivity

suspend fun TxListActivity.refreshList(): Nothing {
    val listViewModel = viewModel
    val instance = UiEventCollector(6, this)
    (listViewModel.uiState.stateFlow as SharedFlow<Any?>).collect(instance)
}
