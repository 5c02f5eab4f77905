package unnamed

/**
 * The payment screen's state: the loading dialog, the registered card (empty name or number = none)
 * and an error still to be shown once.
 */
data class PaymentInfoUiState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val cardName: String = "",
    @JvmField val cardNumber: String = "",
    @JvmField val error: ErrorInfo? = null
)
