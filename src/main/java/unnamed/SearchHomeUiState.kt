package unnamed

/**
 * The empty-result screen's keyword state (SearchKeywordsCollector): loading flag, why the search
 * listed nothing, the popular keywords' title row and chips, the recent keywords, and the last error.
 */
data class SearchHomeUiState(
    val isLoading: Boolean,
    val emptyType: SearchEmptyType?,
    val items: List<SearchItem>,
    val history: List<String>,
    val error: ErrorInfo?
)
