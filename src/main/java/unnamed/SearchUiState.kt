package unnamed

/**
 * PriceViewModel's state of the popular products list: the top-items answer's title texts, the
 * items shown so far, the load flags and the last failure.
 */
data class SearchUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isAppending: Boolean = false,
    val title: String = "",
    val subTitle: String = "",
    val description: String = "",
    val items: List<ProductItem> = emptyList(),
    val error: ErrorInfo? = null,
    val hasNextPage: Boolean = false
)
