/*
 * Loads search home content into sortState: keeps LOCAL_OFFICE and CUISINE entries as groceries,
 * clears keywords while waiting, then stores each emitted list.
 */
package unnamed

import pribedor.carrot.network.rest.model.search.SearchHomeKeyType

internal suspend fun SearchViewModel.loadHomeContent() {
    val state = sortState.value
    val groceries = filterState.value.contents.filter { it.key == SearchHomeKeyType.LOCAL_OFFICE || it.key == SearchHomeKeyType.CUISINE }

    sortState.value = state.copy(keywords = null, emptyType = null)
    val emptyType =
        when (queryState.value.state) {
            SearchState.Ready, SearchState.Loading, SearchState.LoadingPage -> SearchEmptyType.NO_SEARCH_RESULT
            SearchState.Loaded, SearchState.Failure -> SearchEmptyType.SOLD_OUT
        }
    // Each emission copies the starting snapshot, overwriting other sortState changes made
    // meanwhile.
    searchApiService.loadSearchHomeContent().collect { contents ->
        sortState.value = state.copy(keywords = contents, groceries = groceries, emptyType = emptyType)
    }
}
