package unnamed

import pribedor.carrot.network.rest.model.tx.TxItem

/**
 * What the transaction list shows: the company of the entries, the entries loaded so far (pages
 * appended in order), whether a page is loading or a pull-to-refresh runs, whether more pages may
 * follow, and a failure message to show.
 */
data class TxListUiState(
    val loading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasMore: Boolean = true,
    val companyName: String? = null,
    val companyBalance: Long? = null,
    val canExportReceiptPdf: Boolean = false,
    val items: List<TxItem> = emptyList(),
    val message: ErrorInfo? = null
) {
    /**
     * The empty-list status shows once nothing is loading and no entry came.
     */
    val showStatusView: Boolean
        get() = !loading && !isRefreshing && items.isEmpty()
}
