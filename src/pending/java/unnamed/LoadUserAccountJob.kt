/*
 * Queries 20 top items from the session's two ids, the last id, the user name ("USER" when null),
 * the sort name and the keyword, then feeds the results to ItemListCollector with mode 0.
 */
package unnamed

suspend fun ItemListViewModel.loadUserAccount(userName: String?) {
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
    val collector = ItemListCollector(this, 0)
    flow2.collect(collector)
}
