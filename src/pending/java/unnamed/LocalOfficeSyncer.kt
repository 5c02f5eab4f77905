/*
 * Syncs the local office through the view model's config and passes every emitted value to a
 * SearchFlowCollector.
 */
package unnamed

class LocalOfficeSyncer(
    private val presenter: SearchViewModel,
    private val name: String
) {
    suspend fun sync() {
        // Price bounds come from the app context; the office seq is widened to Long.
        presenter.config.syncLocalCarrotOffice(
            presenter.commonApiService.localOfficeSeq.toLong(),
            AppContext.instance.minPrice,
            AppContext.instance.maxPrice,
            name,
            presenter.queryDraftState.value.name,
            presenter.lastRequestId
        ).collect(
            SearchFlowCollector(
                presenter,
                1
            )
        )
    }
}
