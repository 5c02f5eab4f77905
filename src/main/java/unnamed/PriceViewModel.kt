/*
 * Holds the search screen's state in a StateFlow of SearchUiState and exposes one-shot signals
 * through SharedFlows that each buffer one extra value. search rejects a new search while a load
 * or refresh is running, resets the state and launches SearchJob in viewModelScope. handleResult
 * turns each CarrotResult into a state update, either appending to the current items or replacing
 * them. refreshAvailability waits for a session and reports failures as events or reload signals.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.network.rest.model.search.TopItemsResponse

/**
 * Orchestrates search-related UI state and user actions.
 */
class PriceViewModel(
    val cartService: CartService,
    private val commonApiService: AppGraphHolder,
    private val errorMapper: ErrorMapper,
    private val pricingApiService: LocalOfficeRepository,
    val searchApiService: Config
) : BaseViewModel() {

    /** Made by the activity's default factory: the dependencies come from the app graph. */
    constructor() : this(
        locator().cartServiceProvider.get() as CartService,
        locator().appGraphProvider.get() as AppGraphHolder,
        locator().errorMapperProvider.get() as ErrorMapper,
        locator().localOfficeRepositoryProvider.get() as LocalOfficeRepository,
        Config((locator().restClientProvider.get() as RestClientFactory).searchApi)
    )

    /**
     * On success the whole state is rebuilt, while Loading, Failure and Error copy the current
     * state and change only a few fields.
     */
    private val _uiState = MutableStateFlow(SearchUiState())
    val uiStateFlow: StateFlow<SearchUiState> = _uiState.asStateFlow()

    val _loadCounter = MutableStateFlow(0L)
    val loadCounterFlow: StateFlow<Long> = _loadCounter.asStateFlow()

    /**
     * Each pair is an availability flag and a message; here it is only emitted as false with the
     * mapped error's message.
     */
    private val _availabilityEvents = MutableSharedFlow<Pair<Boolean, String>>(extraBufferCapacity = 1)
    val availabilityEventsFlow: SharedFlow<Pair<Boolean, String>> = _availabilityEvents.asSharedFlow()

    val _pageRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val pageRequestsFlow: SharedFlow<Unit> = _pageRequests.asSharedFlow()

    private val _reloadSignals = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val reloadSignalsFlow: SharedFlow<Unit> = _reloadSignals.asSharedFlow()

    private val _cartRefreshes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val cartRefreshesFlow: SharedFlow<Unit> = _cartRefreshes.asSharedFlow()

    private var lastId: Long = -1L

    private var lastQuery: String = ""

    /**
     * Reset to zero when a search starts and raised by 20 for each successful result, so three
     * successes give 60.
     */
    private var elapsedMillis = 0L

    /**
     * Re-check session readiness and refresh availability state.
     */
    suspend fun refreshAvailability(): Boolean {
        // An exception from loadMainData or awaitSession is mapped and emitted as an event, and
        // the call returns false. A reload signal is sent only when the wait finishes normally
        // without a session.
        return try {
            val component = commonApiService.loadMainData()
            val available = SessionAwaiter.awaitSession(component)
            if (!available) {
                _reloadSignals.emit(Unit)
            }
            available
        } catch (e: Exception) {
            val error = errorMapper.fromThrowable(e)
            _availabilityEvents.emit(Pair(false, error.message))
            false
        }
    }

    /**
     * Load the first page for a new query.
     */
    fun loadInitialPage() {
        // Runs in viewModelScope, so the coroutine is cancelled when the view model is cleared.
        viewModelScope.launch { LoadInitialPageJob(this@PriceViewModel) }
    }


    /**
     * Applies a search result to the UI state.
     */
    suspend fun handleResult(result: CarrotResult<TopItemsResponse>, append: Boolean) {
        when (result) {
            CarrotResult.Loading -> {
                // Only a fresh page sets isLoading, and only after a 500 ms suspension, so appends
                // never set it.
                if (!append) {
                    delay(500)
                    _uiState.value = _uiState.value.copy(isLoading = true)
                }
            }
            is CarrotResult.Success -> {
                // With append, 20 existing items plus 10 new ones give 30; otherwise only the 10
                // new ones remain.
                val newItems = if (append) _uiState.value.items else emptyList()
                val productItems = result.data.content.map { ProductItem(it) }
                _uiState.value = SearchUiState(
                    isLoading = false,
                    isRefreshing = false,
                    isAppending = false,
                    title = result.data.title,
                    subTitle = result.data.subTitle ?: "",
                    description = result.data.description ?: "",
                    items = newItems + productItems,
                    error = null,
                    hasNextPage = result.data.hasNextPage
                )
                Logger2.debug("")

                this@PriceViewModel.elapsedMillis += 20L

                Logger2.debug("")
            }
            is CarrotResult.Failure -> {
                // Failure carries an HTTP error that is parsed, while Error carries a throwable
                // that is mapped; both clear all three busy flags.
                val error = errorMapper.parseHttpError(result.error)
                _uiState.value = _uiState.value.copy(isLoading = false, isRefreshing = false, isAppending = false, error = error)
            }
            is CarrotResult.Error -> {
                val error = errorMapper.fromThrowable(result.t)
                _uiState.value = _uiState.value.copy(isLoading = false, isRefreshing = false, isAppending = false, error = error)
            }
        }
    }


    fun search(query: String, isRefresh: Boolean) {
        // isAppending is not checked, so a search can begin while a page is being appended.
        if (_uiState.value.isLoading || _uiState.value.isRefreshing) {
            return
        }
        elapsedMillis = 0L
        // A refresh keeps the current items visible, while a new search empties the list first;
        // both clear the old error.
        var state = _uiState.value.copy(isRefreshing = isRefresh, error = null)
        if (!isRefresh) {
            state = state.copy(items = emptyList())
        }
        _uiState.value = state
        viewModelScope.launch { SearchJob(this@PriceViewModel, query) }
    }
}
