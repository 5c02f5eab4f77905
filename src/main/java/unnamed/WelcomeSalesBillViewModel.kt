/*
 * The two dates are set from picker text and kept in AtomicReferences. load reads both, stretches
 * the end to the end of its day, and fetches the company sequence. It then feeds each result the
 * emitter produces into apply, which writes isLoading, the PDF bytes or a message into the state
 * flow.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.production.R

/**
 * The welcome sales bill: the period picked as two dates (DatePickerListener's text), then the
 * company's receipts of that period as one PDF (WelcomeReceiptsEmitter).
 */
class WelcomeSalesBillViewModel(private val repository: ReceiptsRepository, private val errorMapper: ErrorMapper) : ViewModel() {

    /**
     * Made by the activity's default factory: the dependencies come from the app graph.
     */
    constructor() : this(AppContext.instance.application.serviceLocator.receiptsRepositoryProvider.get() as ReceiptsRepository,
        AppContext.instance.application.serviceLocator.errorMapperProvider.get() as ErrorMapper)

    /** The first day of the period, at its start. */
    val startDate = AtomicReference<Calendar?>()
    /** The last day of the period, at its start; the request runs to the end of that day. */
    val endDate = AtomicReference<Calendar?>()

    private val state = MutableStateFlow(SalesBillPdfUiState())
    val uiState: StateFlow<SalesBillPdfUiState>
        get() = state

    fun setStartDate(date: String) {
        startDate.set(parse(date))
    }

    fun setEndDate(date: String) {
        endDate.set(parse(date))
    }

    /**
     * Asks for the PDF of the picked period; without both dates only a message is shown.
     */
    fun load() {
        val from = startDate.get()
        val to = endDate.get()
        // Without both dates no request starts, and the message replaces any earlier PDF.
        if (from == null || to == null) {
            val text = errorMapper.context.getString(R.string.welcome_sales_bill_pick_dates)
            state.update { it.copy(message = ErrorInfo(text), pdfBytes = null) }
            return
        }
        // The clone keeps endDate unchanged. An end day starting at 00:00 gives the next day's
        // 00:00 minus 1 ms, the last millisecond of the picked day.
        val toEndOfDay = (to.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis - 1
        viewModelScope.launch {
            // An earlier PDF is dropped before the new read so it is not shown for the new period.
            state.update { it.copy(isLoading = true, pdfBytes = null, message = null) }
            val companySeq = try {
                repository.companySeq()
            } catch (e: Exception) {
                state.update { it.copy(isLoading = false, message = errorMapper.fromThrowable(e)) }
                return@launch
            }
            // A missing company sequence ends the request with the unknown-error message.
            if (companySeq == null) {
                val text = errorMapper.context.getString(R.string.error_message_for_unknown_error)
                state.update { it.copy(isLoading = false, message = ErrorInfo(text)) }
                return@launch
            }
            WelcomeReceiptsEmitter(repository, companySeq, from.timeInMillis, toEndOfDay).emitTo(
                object : FlowCollector<CarrotResult<ResponseBody>> {
                    // Each emitted result goes straight to apply, in the order the emitter sends
                    // it.
                    override suspend fun emit(value: CarrotResult<ResponseBody>) = apply(value)
                })
        }
    }

    private fun apply(result: CarrotResult<ResponseBody>) {
        when (result) {
            is CarrotResult.Loading -> state.update { it.copy(isLoading = true, message = null) }
            is CarrotResult.Success -> {
                // use closes the response body after its bytes are read, also when reading throws.
                val bytes = result.data.use { it.bytes() }
                // A fresh state is built instead of copied, so nothing from earlier requests
                // survives a success.
                state.update { SalesBillPdfUiState(isLoading = false, pdfBytes = bytes, message = null) }
            }
            is CarrotResult.Failure -> state.update { it.copy(isLoading = false, message = errorMapper.parseHttpError(result.error)) }
            is CarrotResult.Error -> state.update { it.copy(isLoading = false, message = errorMapper.fromThrowable(result.t)) }
        }
    }

    private fun parse(date: String): Calendar = Calendar.getInstance().apply {
        // Text that does not match DATE_FORMAT makes parse throw ParseException. It reaches the
        // setter's caller and leaves the stored date as it was.
        time = SimpleDateFormat(DatePickerListener.DATE_FORMAT, Locale.US).parse(date)!!
    }
}
