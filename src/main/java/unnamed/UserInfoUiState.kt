package unnamed

/**
 * What the user info screen shows: its rows, whether a read or a pull-to-refresh runs, and a
 * failure message to show.
 */
data class UserInfoUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val items: List<UserInfoItem> = emptyList(),
    val message: ErrorInfo? = null
)
