package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.ab180.airbridge.Airbridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import pribedor.carrot.network.rest.model.search.SearchHomeKeyType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.objectbox.BoxStore
import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.network.rest.model.search.SearchResultResponse

class SearchViewModel(
    @JvmField val recentSearchKeywordService: RecentSearchBoxHolder,
    private val constantPersistService: SessionRepository,
    private val searchApiService: Config,
    private val commonApiService: AppGraphHolder,
    val pricingApiService: LocalOfficeRepository,
    private val cartService: CartService,
    val errorMapper: ErrorMapper
) : ViewModel() {

    /**
     * Made by the activity's default factory: the dependencies come from the app graph.
     */
    constructor() : this(
        RecentSearchBoxHolder(locator().boxStoreProvider.get() as BoxStore),
        locator().sessionRepositoryProvider.get() as SessionRepository,
        Config((locator().restClientProvider.get() as RestClientFactory).searchApi),
        locator().appGraphProvider.get() as AppGraphHolder,
        locator().localOfficeRepositoryProvider.get() as LocalOfficeRepository,
        locator().cartServiceProvider.get() as CartService,
        locator().errorMapperProvider.get() as ErrorMapper
    )

    private val _queryDraftState: MutableStateFlow<SearchStateHolder> = MutableStateFlow(
        SearchStateHolder()
    )
    private val _queryState: MutableStateFlow<SearchStateHolder> = MutableStateFlow(SearchStateHolder())
    val queryFlow: StateFlow<SearchStateHolder> = _queryState

    /** The query SearchActivity shows: its keyword in the search bar, home or results below. */
    val uiState: StateFlow<SearchStateHolder> = _queryState
    val productsState = MutableStateFlow(
        ProductsUiState(emptyList())
    )
    val productsFlow: StateFlow<ProductsUiState> = productsState
    val emptyResultState = MutableStateFlow(EmptyResultState.IDLE)
    val emptyResultFlow: StateFlow<EmptyResultState> = emptyResultState
    val filterState = MutableStateFlow(
        SearchHomeContentState(false, false, emptyList(), emptyList<Any>(), null)
    )
    val filterFlow: StateFlow<SearchHomeContentState> = filterState

    val searchResultState = MutableStateFlow(PriceUiState())
    val searchResultFlow: StateFlow<PriceUiState> = searchResultState

    private val pageCountState = MutableStateFlow(0L)
    val pageCountFlow: StateFlow<Long> = pageCountState

    /**
     * One extra buffer slot lets a single event be emitted while no collector is active without
     * suspending the sender.
     */
    private val filterChannel = MutableSharedFlow<NavigateToFilterErrorPopup>(extraBufferCapacity = 1)
    val filterEvents: SharedFlow<NavigateToFilterErrorPopup> = filterChannel
    val sortChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val sortEvents: SharedFlow<Unit> = sortChannel
    private val retryChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val retryEvents: SharedFlow<Unit> = retryChannel
    val refreshChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshEvents: SharedFlow<Unit> = refreshChannel

    val loadMoreChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val loadMoreEvents: SharedFlow<Unit> = loadMoreChannel

    @JvmField val suggestionState = MutableStateFlow<List<SuggestionKeywordItem>>(emptyList())
    val suggestionFlow: StateFlow<List<SuggestionKeywordItem>> = suggestionState
    private var suggestJob: Job? = null

    /** The result list's sort filter; a change searches the query again from its first page. */
    val searchFilterState = MutableStateFlow(SearchFilterType.ACCURACY)

    /** A result's add button: SearchActivity closes and the main screen puts it into the cart. */
    val addCartChannel = MutableSharedFlow<ProductItem>(extraBufferCapacity = 1)

    val sortState = MutableStateFlow(SearchHomeUiState(false, null, emptyList(), emptyList(), null))
    val sortFlow: StateFlow<SearchHomeUiState> = sortState

    /** The search home's discovery sections and the recent keywords, from the home state. */
    val searchHomeFlow = filterState.map { it.contents }
    val recentSearchesFlow = filterState.map { it.recentSearchKeywords }

    /**
     * One-shot requests SearchActivity carries out: a search-home key opens the most-ordered
     * (USER) or the popular products screen, a product opens its page.
     */
    val selectedKeyChannel = MutableSharedFlow<SearchHomeKeyType>(extraBufferCapacity = 1)
    val selectedKeyEvents: SharedFlow<SearchHomeKeyType> = selectedKeyChannel
    val openProductChannel = MutableSharedFlow<ProductItem>(extraBufferCapacity = 1)
    val openProductEvents: SharedFlow<ProductItem> = openProductChannel

    /** The cart button: SearchActivity closes and the main screen opens the cart. */
    val openCartChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val openCartEvents: SharedFlow<Unit> = openCartChannel

    private var searchJob: Job? = null
    private var fallback = false
    private var pageOffset: Long = 0L
    var lastRequestId = -1L
    var lastKeyword: String = ""

    init {
        viewModelScope.launch {
            loadSearchHome(false)
        }
    }

    /**
     * Returns whether the user is logged in. A logged-out user triggers a sort event, and a failed
     * check shows the error popup and counts as not logged in.
     */
    private suspend fun checkAndEmitFallback(): Boolean {
        return try {
            val loggedIn: Boolean = withContext(Dispatchers.IO) { commonApiService.api.getUserInfo().blockingFirst().let { true } }
            if (!loggedIn) {
                sortChannel.emit(Unit)
            }
            loggedIn
        } catch (e: Exception) {
            filterChannel.emit(
                NavigateToFilterErrorPopup(
                    isNetworkError = false,
                    message = errorMapper.fromThrowable(e).message
                )
            )
            false
        }
    }

    private suspend fun fetchSearchResults(keyword: String) {
        val localOfficeSeq = constantPersistService.localOfficeSeq.toLong()
        searchApiService.searchProducts(localOfficeSeq, keyword, searchFilterState.value.name, offset = pageOffset, fallback = fallback).collect { result ->
            handleSearchResult(result, pageOffset > 0L)
        }
    }

    /**
     * Recent keywords are loaded first, then the home sections. State is replaced only on success,
     * so a failure keeps the last content with its error cleared.
     */
    private suspend fun loadSearchHome(isRefresh: Boolean) {
        val recentKeywords = fetchData()
        filterState.value = filterState.value.let { SearchHomeContentState(it.isLoading, it.isRefresh, it.recentSearchKeywords, it.contents, null) }
        val localOfficeSeq = constantPersistService.localOfficeSeq.toLong()
        // No price bounds: the discovery sections cover the whole price range.
        searchApiService.getSearchHome(
            localOfficeSeq,
            AppContext.instance.minPrice,
            AppContext.instance.maxPrice
        ).collect { result ->
            if (result is CarrotResult.Success) {
                filterState.value = SearchHomeContentState(false, isRefresh, recentKeywords, result.data.content, null)
            }
        }
    }

    private suspend fun handleSearchResult(
        result: CarrotResult<SearchResultResponse>,
        isPagingQuery: Boolean
    ) {
        when (result) {
            CarrotResult.Loading -> {
                // Paging requests skip the full-screen loading state; the flag is set only after
                // the delay has passed.
                if (!isPagingQuery) {
                    // Show the loading indicator only after a short delay
                    delay(500L)
                    searchResultState.emit(searchResultState.value.copy(isLoading = true))
                }
            }

            is CarrotResult.Success -> {
                val data = result.data
                fallback = data.isFallback
                val isEmpty = data.content.isEmpty()
                if (!isPagingQuery) {
                    val query = _queryState.value.query
                    if (query != null) {
                        // "Y" marks a search that returned no products and "N" one that did.
                        val action = if (isEmpty) "Y" else "N"
                        Airbridge.trackEvent(
                            "airbridge.ecommerce.searchResults.viewed",
                            mapOf("action" to action, "query" to query)
                        )
                    }
                }
                // A first page with no content switches back to the search home instead of showing
                // an empty list; an empty later page is still appended.
                if (!isPagingQuery && isEmpty) {
                    // The first page is done loading, so the next search is not taken for a running one.
                    searchResultState.value = searchResultState.value.copy(isLoading = false)
                    searchEmptyState.value = SearchEmptyType.NO_SEARCH_RESULT
                    viewModelScope.launch {
                        loadSearchHome(false)
                    }
                    viewModelScope.launch { loadPopularKeywords() }
                } else {
                    if (!isPagingQuery) searchEmptyState.value = null
                    // A first page replaces the list, while a later page is appended to the items
                    // already shown.
                    val oldItems = if (isPagingQuery) searchResultState.value.items else emptyList()
                    val items = oldItems + data.content.map { ProductItem(it) }
                    searchResultState.emit(
                        PriceUiState(
                            false,
                            false,
                            false,
                            data.hasNextPage,
                            data.totalCount,
                            items,
                            data.promoted,
                            null
                        )
                    )
                    // Each non-empty page moves the offset by a fixed 20, whatever the size of the
                    // returned page; two loaded pages leave it at 40.
                    pageOffset += 20L
                }
            }

            is CarrotResult.Failure -> {
                searchResultState.emit(
                    searchResultState.value.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        isRefreshing = false,
                        error = ErrorInfo(result.code.toLong(), result.error ?: "")
                    )
                )
                // The empty-result error screen is shown only for a first page; a failed later
                // page keeps its items and only records the error.
                if (!isPagingQuery) {
                    emptyResultState.emit(EmptyResultState.ERROR)
                }
            }

            is CarrotResult.Error -> {
                searchResultState.emit(
                    searchResultState.value.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        isRefreshing = false,
                        error = errorMapper.fromThrowable(result.t)
                    )
                )
                if (!isPagingQuery) {
                    emptyResultState.emit(EmptyResultState.ERROR)
                }
            }
        }
    }

    fun trackProductClick(product: ProductItem) = viewModelScope.launch {
        Analytics.logEvent("search_product_click")
    }

    /** Loads the search home; true marks a user-started refresh. */
    fun searchHomeLoad(isRefresh: Boolean = false) {
        viewModelScope.launch {
            loadSearchHome(isRefresh)
        }
    }

    fun selectKeyword(key: SearchHomeKeyType) {
        selectedKeyChannel.tryEmit(key)
    }

    fun openProduct(item: ProductItem) {
        trackProductClick(item)
        openProductChannel.tryEmit(item)
    }

    /** Removes one recent keyword, or all of them with null, and shows the list again. */
    fun removeRecentKeyword(keyword: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (keyword == null) recentSearchKeywordService.removeAll()
                else recentSearchKeywordService.removeKeyword(keyword)
            }
            val keywords = fetchData()
            filterState.value = filterState.value.let { SearchHomeContentState(it.isLoading, it.isRefresh, keywords, it.contents, it.errorInfo) }
        }
    }

    /**
     * Expands the price options of one result: the selected product carries its options, every
     * other row is collapsed.
     */
    fun loadPriceOptions(item: ProductItem) {
        viewModelScope.launch { ProductPriceLoader(this@SearchViewModel, item).load() }
    }

    /** Stops a running search and forgets its query. */
    fun cancelSearch() {
        searchJob?.cancel()
        searchJob = null
        searchResultState.value = searchResultState.value.copy(isLoading = false)
        _queryState.value = SearchStateHolder()
    }

    fun loadRecentKeywords() {
        viewModelScope.launch {
            loadSearchHome(false)
        }
    }

    /**
     * Keyword storage is read on the IO dispatcher so the main thread is not blocked.
     */
    suspend fun fetchData() = withContext(Dispatchers.IO) {
        recentSearchKeywordService.getRecentKeywords()
    }

    fun loadNextPage(isPagingQuery: Boolean) {
        val state = searchResultState
        // A refresh is dropped while a first load or refresh is in progress, and a first page
        // replaces the running fetch, so two overlapping fetches don't both write the result list.
        if (!isPagingQuery || (!state.value.isLoading && !state.value.isRefreshing)) {
            // The offset is reset before every fetch, so a run started here is never treated as
            // paging by fetchSearchResults.
            pageOffset = 0L
            val updated = state.value.copy(isRefreshing = isPagingQuery, error = null)
            val next = if (!isPagingQuery) updated.copy(items = emptyList()) else updated
            state.value = next
            val query = _queryState.value.query
            // A first page asked again (the search and the result screen both ask) replaces the
            // running one, so its page offset is counted once.
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                query?.let { fetchSearchResults(it) }
            }
        }
    }

    fun search(
        keyword: String,
        inputType: SearchInputType = SearchInputType.INPUT_DIRECT
    ) {
        // A blank keyword is no search: the screen stays as it is.
        if (keyword.isBlank()) return
        viewModelScope.launch {
            // The query is stored before loadNextPage, which reads it to choose the keyword.
            _queryState.value = SearchStateHolder(keyword, inputType)
            suggestJob?.cancel()
            suggestionState.value = emptyList()
            // A new search is not empty until its first page says so.
            searchEmptyState.value = null
            withContext(Dispatchers.IO) { recentSearchKeywordService.saveKeyword(keyword) }
            loadNextPage(false)
        }
    }

    /** (Re)loads the search home, and the results of the query in effect if there is one. */
    fun start() {
        searchHomeLoad(false)
        if (_queryState.value.query != null) loadNextPage(false)
    }

    fun openCart() {
        openCartChannel.tryEmit(Unit)
    }

    /** The search bar was touched: the running search stops and the search home shows again. */
    fun onKeywordInput() {
        cancelSearch()
    }

    /** Searches the query in effect again, this time taking related (fallback) results. */
    fun searchRelatedKeyword() {
        fallback = true
        loadNextPage(false)
    }

    /**
     * The next page of the query in effect, when there is one and nothing is loading; the page
     * offset moved by the pages already shown.
     */
    fun loadMore() {
        val state = searchResultState.value
        val query = _queryState.value.query ?: return
        if (state.isLoading || state.isLoadingMore || state.isRefreshing || !state.hasNextPage) return
        searchResultState.value = state.copy(isLoadingMore = true)
        searchJob = viewModelScope.launch {
            fetchSearchResults(query)
            searchResultState.value = searchResultState.value.copy(isLoadingMore = false)
        }
    }

    /**
     * The empty-result screen's top row: why the last search listed nothing; null while the last
     * first page had products.
     */
    val searchEmptyState = MutableStateFlow<SearchEmptyType?>(null)
    val searchItemsFlow: StateFlow<SearchEmptyType?> = searchEmptyState

    /**
     * Loads the popular keywords into sortState (the empty-result screen's footer: their title row,
     * then their chips); a failed load keeps the footer it had.
     */
    private suspend fun loadPopularKeywords() {
        val collector = SearchKeywordsCollector(this, sortState.value, SearchEmptyType.NO_SEARCH_RESULT, filterState.value.recentSearchKeywords)
        // The latest result only: the request goes on while the loading state waits, and its
        // result cancels that wait.
        searchApiService.loadSearchHomeContent().collectLatest { collector.emit(it) }
    }

    /** The suggestions for the text typed so far; a blank text or a failed request shows none. */
    fun suggest(text: String) {
        suggestJob?.cancel()
        if (text.isBlank() || text == _queryState.value.query) {
            suggestionState.value = emptyList()
            return
        }
        suggestJob = viewModelScope.launch {
            searchApiService.getSearchSuggest(constantPersistService.localOfficeSeq.toLong(), text.trim())
                .collect(SearchSuggestCollector(this@SearchViewModel, text.trim()))
        }
    }

    /** Sorts the results by type: a new filter searches the query again, the same one does nothing. */
    fun changeFilter(type: SearchFilterType) {
        if (searchFilterState.value == type) return
        searchFilterState.value = type
        loadNextPage(false)
    }

    fun addToCart(item: ProductItem) {
        addCartChannel.tryEmit(item)
    }
}

internal fun locator(): ServiceLocator = AppContext.instance.application.serviceLocator
