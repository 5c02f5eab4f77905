package unnamed

/**
 * The search home's keyword sections: loading flag, the selected keyword, the popular and recent
 * keywords, and the last error.
 */
data class SearchHomeUiState(
    val isLoading: Boolean,
    val selectedKeyword: String?,
    val popularKeywords: List<String>,
    val recentKeywords: List<String>,
    val error: ErrorInfo?
)
