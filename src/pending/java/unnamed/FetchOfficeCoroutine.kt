/*
 * Builds a search request for the office, or for LOCAL_OFFICE when it is null, and collects it
 * with the collector from onCount().
 */
package unnamed

suspend fun SearchViewModel2.fetchOffice(office: String?) {
    val flow = CommonUtils.newRequest(
        searchApiService,
        AppContext.sourceId,
        AppContext.priceListId,
        elapsedMillis,
        office ?: "LOCAL_OFFICE"
    )

    flow.collect(
        onCount()
    )
}
