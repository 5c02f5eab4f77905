/*
 * Both reads share one state flow. getAndUpdate marks loading atomically and returns the prior
 * state, so only the caller that flipped the flag goes on to readPage, which clears the flag once
 * the page or an error arrives. fetch runs the read in the caller's coroutine, while load starts
 * it in viewModelScope.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The transaction list, read page by page (PAGE_SIZE entries from an offset): fetch reads the
 * first page again, load appends the next one while more may follow.
 */
class TxListViewModel(private val repository: ReceiptsRepository, private val errorMapper: ErrorMapper) : ViewModel() {

    /**
     * Made by the activity's default factory: the dependencies come from the app graph.
     */
    constructor() : this(AppContext.instance.application.serviceLocator.receiptsRepositoryProvider.get() as ReceiptsRepository,
        AppContext.instance.application.serviceLocator.errorMapperProvider.get() as ErrorMapper)

    private val state = MutableStateFlow(TxListUiState())
    val uiState: StateFlow<TxListUiState>
        get() = state

    /**
     * Reads the first page again and replaces the list; refresh shows the pull-to-refresh
     * spinner. Ignored while another read runs.
     */
    suspend fun fetch(refresh: Boolean) {
        // fetch does not look at hasMore: a reload from offset 0 runs whenever nothing is loading,
        // and readPage then sets hasMore again.
        val before = state.getAndUpdate { if (it.loading) it else it.copy(loading = true, isRefreshing = refresh, message = null) }
        if (before.loading) return
        readPage(0)
    }

    /**
     * Appends the next page, unless a read runs or the last page came short.
     */
    fun load() {
        val before = state.getAndUpdate { if (it.loading || !it.hasMore) it else it.copy(loading = true, message = null) }
        if (before.loading || !before.hasMore) return
        // The offset is the number of entries already shown, so after two full pages of 20 the
        // next read starts at 40.
        viewModelScope.launch { readPage(before.items.size) }
    }

    private suspend fun readPage(offset: Int) {
        try {
            val content = repository.getTxList(offset, PAGE_SIZE).content
            val page = content?.items.orEmpty()
            // A short page ends paging: 20 entries keep hasMore true and 13 make it false. Offset
            // 0 replaces the list, and any other offset appends to it.
            state.update {
                it.copy(
                    loading = false,
                    isRefreshing = false,
                    hasMore = page.size >= PAGE_SIZE,
                    companyName = content?.companyName,
                    companyBalance = content?.companyBalance,
                    canExportReceiptPdf = content?.canExportReceiptPdf == true,
                    items = if (offset == 0) page else it.items + page
                )
            }
        } catch (e: HttpException) {
            // On failure the entries and hasMore stay as they were, so the list keeps what it
            // showed and load can try the same page again.
            val info = errorMapper.parseHttpError(e.response()?.errorBody()?.string())
            state.update { it.copy(loading = false, isRefreshing = false, message = info) }
        } catch (e: Exception) {
            val info = errorMapper.fromThrowable(e)
            state.update { it.copy(loading = false, isRefreshing = false, message = info) }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
