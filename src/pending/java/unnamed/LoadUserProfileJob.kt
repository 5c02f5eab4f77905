/*
 * Builds the same 20-item top-items query as loadUserAccount, with "USER" for a null name. The
 * only difference is that it collects with ItemListCollector mode 1.
 */
package unnamed

suspend fun ItemListViewModel.loadUserProfile(userName: String?) {
    val config = repository
    val k = SessionInfo.current
    val i = k.primaryId
    val j = k.secondaryId
    val flow = lastId
    val str = userName ?: "USER"
    val name = (sortState.currentValue() as SortType).name
    val keyword = keywordState.currentValue() as String
    val query = TopItemsQuery(config, i, j, flow, 20L, str, name, keyword, null)
    val flow2 = TopItemsFlow(query)
    val collector = ItemListCollector(this, 1)
    flow2.collect(collector)
}
