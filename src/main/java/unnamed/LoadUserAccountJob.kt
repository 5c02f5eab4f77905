package unnamed

/**
 * ProductListViewModel's search request: the page of 20 top items at the view model's offset,
 * ranked by its filter (most first) and narrowed to the query; each result goes to handleResult.
 */
class LoadUserAccountJob(private val viewModel: ProductListViewModel, private val query: String) {
    suspend operator fun invoke() {
        val isLoadMore = viewModel.offset > 0
        viewModel.searchApiService.getTopItems(AppContext.instance.minPrice, AppContext.instance.maxPrice, viewModel.offset, 20L,
            viewModel.filters.value.name, "DESC", query).collect { viewModel.handleResult(it, isLoadMore) }
    }
}
