package unnamed

/**
 * The welcome sales bill request: loading while it runs, then the PDF's bytes or a failure
 * message.
 */
data class SalesBillPdfUiState(
    val isLoading: Boolean = false,
    val pdfBytes: ByteArray? = null,
    val message: ErrorInfo? = null
)
