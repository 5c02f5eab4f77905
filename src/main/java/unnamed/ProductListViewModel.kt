/*
 * Drives a paged product list: search and refresh launch loader jobs in viewModelScope, and
 * handleResult folds each CarrotResult into one ProductListState held in searchState. Screen state
 * lives in StateFlows and one-shot signals (errors, scroll, reset, toast) live in SharedFlows,
 * each with a read-only view for the UI. The paging offset is shared mutable state: search zeroes
 * it before launching its job, and each successful result adds 20 to it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.network.rest.model.search.TopItemsResponse

class ProductListViewModel(
    val searchApiService: Config,
    val commonApiService: AppGraphHolder,
    val pricingApiService: LocalOfficeRepository,
    val cartService: CartService,
    val errorMapper: ErrorMapper,
) : BaseViewModel() {

    /** Made by the activity's default factory: the dependencies come from the app graph. */
    constructor() : this(
        Config((locator().restClientProvider.get() as RestClientFactory).searchApi),
        locator().appGraphProvider.get() as AppGraphHolder,
        locator().localOfficeRepositoryProvider.get() as LocalOfficeRepository,
        locator().cartServiceProvider.get() as CartService,
        locator().errorMapperProvider.get() as ErrorMapper
    )

    val queryState = MutableStateFlow("")
    val queryFlowState = MutableStateFlow("")
    val queryFlow = queryFlowState.asStateFlow()

    val searchState = MutableStateFlow(
        ProductListState(
            isLoading = false,
            isRefreshing = false,
            isLoadingNext = false,
            hasResults = false,
            isEmpty = false,
            title = "",
            items = emptyList(),
            totalCount = 0L,
            hasNextPage = true,
            error = null
        )
    )
    val searchStateFlow = searchState.asStateFlow()

    val totalCountState = MutableStateFlow(0L)
    val totalCountFlow = totalCountState.asStateFlow()

    /**
     * Replay is zero, so an event emitted while nothing collects is dropped, and the one-slot
     * buffer lets emit return without waiting on a slow collector. The Boolean is false for the
     * failures that fetchAvailability reports.
     */
    val errorEvents = MutableSharedFlow<Pair<Boolean, String>>(extraBufferCapacity = 1)
    val errorEventsFlow = errorEvents.asSharedFlow()

    val scrollEvents = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val scrollEventsFlow = scrollEvents.asSharedFlow()

    val resetEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val resetEventsFlow = resetEvents.asSharedFlow()

    val toastEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val toastEventsFlow = toastEvents.asSharedFlow()

    val filters = MutableStateFlow(ProductFilterType.ORDER_COUNT)
    val filtersFlow = filters.asStateFlow()

    // Paging offset of the next request
    var offset = 0L

    var lastRequestId = -1L
    var lastQuery = ""

    /**
     * Returns the session flag from SessionAwaiter and emits on resetEvents when it is false. Any
     * exception is mapped by errorMapper, sent on errorEvents and turned into false.
     */
    private suspend fun fetchAvailability(): Boolean =
        try {
            // Whether the user is a registered member; a failed request is caught below and
            // reported as unavailable.
            val session = SessionAwaiter.awaitSession(commonApiService.loadMainData())
            session.also { available ->
                if (!available) resetEvents.emit(Unit)
            }
        } catch (e: Exception) {
            val error = errorMapper.fromThrowable(e)
            errorEvents.emit(Pair(false, error.message))
            false
        }

    internal suspend fun handleResult(
        result: CarrotResult<TopItemsResponse>,
        isLoadMore: Boolean
    ) {
        when (result) {
            CarrotResult.Loading -> {
                // A loading signal during load-more changes nothing. For a first page, the spinner
                // flag is set only after a 500 ms pause.
                if (isLoadMore) return
                delay(500)
                searchState.emit(searchState.value.copy(isLoading = true))
            }
            is CarrotResult.Success -> {
                val prev = searchState.value
                // Load-more appends to the items already shown, while a fresh page replaces them:
                // 20 shown plus 20 new gives 40, but a new search gives just the 20.
                val merged = if (isLoadMore) prev.items else emptyList()
                val newItems = result.data.content.map { ProductItem(it) }
                searchState.emit(
                    ProductListState(
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingNext = false,
                        hasResults = merged.isNotEmpty() || newItems.isNotEmpty(),
                        isEmpty = !isLoadMore && result.data.content.isEmpty(),
                        title = result.data.title,
                        items = merged + newItems,
                        totalCount = result.data.totalCount,
                        hasNextPage = result.data.hasNextPage,
                        error = null
                    )
                )
                // Advances by a fixed 20 whatever the page size, so pages are requested at 0, 20,
                // 40. Failures leave offset unchanged.
                offset += 20
            }
            is CarrotResult.Failure -> {
                // Both failure kinds keep items, title and counts, clear the three loading flags
                // and set only the mapped error.
                val error = errorMapper.parseHttpError(result.error)
                searchState.emit(
                    searchState.value.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingNext = false,
                        error = error
                    )
                )
            }
            is CarrotResult.Error -> {
                val error = errorMapper.fromThrowable(result.t)
                searchState.emit(
                    searchState.value.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingNext = false,
                        error = error
                    )
                )
            }
        }
    }

    fun search(query: String, resetFilters: Boolean) {
        val currentState = searchState.value
        // The call is ignored while a load or refresh is in flight, so a second first-page request
        // does not reset offset mid-request.
        if (currentState.isLoading || currentState.isRefreshing) return
        offset = 0
        // With resetFilters, the old items stay visible under the refreshing flag; without it, the
        // list is emptied at once. Either way the old error is cleared.
        searchState.value = currentState.copy(
            isRefreshing = resetFilters,
            error = null
        ).let { state ->
            if (!resetFilters) state.copy(items = emptyList()) else state
        }
        viewModelScope.launch {
            LoadUserAccountJob(this@ProductListViewModel, query).invoke()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            LongValueLoader(this@ProductListViewModel).load()
        }
    }
}
