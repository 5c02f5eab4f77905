package unnamed

/**
 * The search result list: loading flags (first page, next page, pull-to-refresh), whether more
 * pages exist, the total count, the products shown, whether the results are promoted, and the last
 * error.
 */
data class PriceUiState(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasNextPage: Boolean = false,
    val totalCount: Long = 0L,
    val items: List<ProductItem> = emptyList(),
    val promoted: Boolean = false,
    val error: ErrorInfo? = null
)
