package unnamed

/**
 * A row of the popular keywords list under an empty search result: a title, then the keywords.
 */
sealed class SearchItem

/**
 * The popular keywords' title row.
 */
data class SearchTitleItem(@JvmField val title: String) : SearchItem()

/**
 * The popular keywords themselves, shown as chips that search on a tap.
 */
data class SearchContentItem(@JvmField val keywordList: List<String>) : SearchItem()
