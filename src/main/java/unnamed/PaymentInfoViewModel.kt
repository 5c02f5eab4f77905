/*
 * Holds the payment card screen's state and runs its two server exchanges. load() writes each step
 * of the fetch into uiState, the lasting state the screen renders. onRegisterResult() turns each
 * step of a registration into one-off events: the waiting dialog on loadingState and the outcome
 * on errorEvents. Both paths go through showCard(), so a successful read and a successful
 * registration leave uiState the same way. The three event flows have no replay and one spare
 * slot, so an emit goes ahead without waiting for a slow collector, and an event sent while nobody
 * collects is lost.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pribedor.carrot.network.rest.model.common.ApiCustomErrorCode
import pribedor.carrot.network.rest.model.payment.PaymentResponse
import pribedor.carrot.network.rest.model.search.CarrotResult

/**
 * The payment card screen: the registered card (PaymentInfoFetcher), the entered card fields and
 * the registration (PaymentSubmitCoroutine).
 */
class PaymentInfoViewModel(@JvmField val repository: PaymentRepository, private val errorMapper: ErrorMapper) : ViewModel() {

    /**
     * Made by the activity's default factory: the dependencies come from the app graph.
     */
    constructor() : this(AppContext.instance.application.serviceLocator.paymentRepositoryProvider.get() as PaymentRepository,
        AppContext.instance.application.serviceLocator.errorMapperProvider.get() as ErrorMapper)

    /**
     * Starts with no loading, no card and no error until load() reports its first step.
     */
    @JvmField val uiState = MutableStateFlow(PaymentInfoUiState())

    // The entered fields, written by the screen's text watchers and spinners.
    @JvmField val cardNumber = MutableStateFlow("")
    @JvmField val expireMonth = MutableStateFlow("")
    @JvmField val expireYear = MutableStateFlow("")
    @JvmField val password = MutableStateFlow("")
    @JvmField val birth = MutableStateFlow("")
    /**
     * Error flags for the password and birth fields stay false until something outside sets them,
     * since this class neither reads nor changes them.
     */
    @JvmField val passwordError = MutableStateFlow(false)
    @JvmField val birthError = MutableStateFlow(false)

    /** The check result of each submit. */
    @JvmField val inputError = MutableSharedFlow<PaymentInputError>(extraBufferCapacity = 1)
    /** The waiting dialog while a registration runs. */
    @JvmField val loadingState = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /** Registration results: code 0 = saved, anything else a failure to show. */
    @JvmField val errorEvents = MutableSharedFlow<ErrorInfo>(extraBufferCapacity = 1)

    /**
     * Reads the registered card. No card registered yet (NO_PAYMENT_INFORMATION) is no error.
     */
    suspend fun load() {
        // A new fetcher is made on every call and hands its steps to this collector in order, and
        // load() stays suspended while it keeps delivering them.
        PaymentInfoFetcher(repository).invoke(object : FlowCollector<CarrotResult<PaymentResponse>> {
            override suspend fun emit(result: CarrotResult<PaymentResponse>) {
            when (result) {
                is CarrotResult.Loading -> uiState.update { it.copy(isLoading = true) }
                is CarrotResult.Success<PaymentResponse> -> uiState.update { showCard(it, result.data) }
                is CarrotResult.Failure -> {
                    val error = errorMapper.parseHttpError(result.error)
                    // The no-card code becomes no error, so a first-time user sees no alert and
                    // the card fields keep what they held, which is empty by default.
                    val shown = if (error.code == ApiCustomErrorCode.NO_PAYMENT_INFORMATION) null else error
                    // Loading is cleared on every failure so the dialog does not stay up.
                    uiState.update { it.copy(isLoading = false, error = shown) }
                }
                is CarrotResult.Error -> uiState.update { it.copy(isLoading = false, error = errorMapper.fromThrowable(result.t)) }
            }
            }
        })
    }

    /**
     * One step of the registration flow: the waiting dialog, then the result (code 0 when saved,
     * with the new card shown).
     */
    suspend fun onRegisterResult(result: CarrotResult<PaymentResponse>) {
        when (result) {
            is CarrotResult.Loading -> emitLoadingStarted(this)
            is CarrotResult.Success<PaymentResponse> -> {
                // The card goes into uiState before the dialog closes and the result event is
                // sent, so the screen already shows the new card when it reacts to code 0.
                uiState.update { showCard(it, result.data) }
                loadingState.emit(false)
                // Every outcome uses this one flow, so code 0 with the server's message is how the
                // screen tells a saved card from a failure.
                errorEvents.emit(ErrorInfo(0L, result.data.message))
            }
            is CarrotResult.Failure -> {
                // A failure leaves uiState and its card unchanged: only the dialog closes and the
                // mapped error is sent.
                loadingState.emit(false)
                errorEvents.emit(errorMapper.parseHttpError(result.error))
            }
            is CarrotResult.Error -> {
                loadingState.emit(false)
                errorEvents.emit(errorMapper.fromThrowable(result.t))
            }
        }
    }

    /**
     * Used by both success paths: it clears loading and any earlier error, and copies the card
     * name and number from response.content.
     */
    private fun showCard(state: PaymentInfoUiState, response: PaymentResponse) =
        state.copy(isLoading = false, cardName = response.content.cardName, cardNumber = response.content.cardNumber, error = null)
}
