/*
 * Asks for offset 0 and size 20, ranked by ORDER_UNITS in DESC order, within the minPrice and
 * maxPrice of the app-wide AppContext instance, and sends each result to SearchResultCollector2.
 */
package unnamed

/**
 * PriceViewModel.search's job: the first page of the popular products (ranked by ordered units)
 * for the query, each result applied to the list in place of the items shown (kind 1).
 */
suspend fun SearchJob(viewModel: PriceViewModel, query: String) {
    val instance = AppContext.instance
    viewModel.searchApiService.getTopItems(instance.minPrice, instance.maxPrice, 0L, 20L, "ORDER_UNITS", "DESC", query)
        .collect(SearchResultCollector2(viewModel, 1))
}
