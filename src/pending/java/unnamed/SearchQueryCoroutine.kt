/*
 * Fetches the local office sequence for a directly typed, non-empty query; any other input clears
 * the search results.
 */
package unnamed

private suspend fun searchQueryCoroutine(input: SearchStateHolder, viewModel: SearchViewModel) {
    val searchQuery = input.query
    val isUserOrgDataAvailable = input.inputMode == SearchInputMode.INPUT_DIRECT
    if (isUserOrgDataAvailable && searchQuery.isNotEmpty()) {
        viewModel.fetchLocalOfficeSeq(searchQuery)
    } else {
        // copy keeps every other field of the products state.
        viewModel.productsState.value = viewModel.productsState.value.copy(
            searchResult = emptyList()
        )
    }
}
