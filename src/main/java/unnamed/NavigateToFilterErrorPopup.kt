package unnamed

/** A one-shot request to show the error popup, with the message to show. */
data class NavigateToFilterErrorPopup(
    val isNetworkError: Boolean,
    val message: String?
)
