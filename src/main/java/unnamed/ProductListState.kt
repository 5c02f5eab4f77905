package unnamed

/**
 * ProductListViewModel's list: the busy flags (first load, pull-to-refresh, next page), the result's
 * title, items and total count, whether another page exists, and the last error (null when none).
 */
data class ProductListState(
    @JvmField val isLoading: Boolean,
    @JvmField val isRefreshing: Boolean,
    @JvmField val isLoadingNext: Boolean,
    @JvmField val hasResults: Boolean,
    @JvmField val isEmpty: Boolean,
    @JvmField val title: String,
    @JvmField val items: List<ProductItem>,
    @JvmField val totalCount: Long,
    @JvmField val hasNextPage: Boolean,
    @JvmField val error: ErrorInfo?,
)
