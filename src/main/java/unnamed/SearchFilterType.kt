/*
 * Each constant pairs a sort key, its name, with the menu label's string resource, so renaming a
 * constant changes what the search sends.
 */
package unnamed

import pribedor.carrot.production.R

/**
 * The sort filters of the search results, sent by name as the search's sort: best match, lowest
 * or highest price first, most ordered first; label is the filter's name in the sort menu.
 */
enum class SearchFilterType(@JvmField val label: Int) {
    ACCURACY(R.string.search_sort_accuracy),
    LOW_PRICE(R.string.search_sort_low_price),
    HIGH_PRICE(R.string.search_sort_high_price),
    ORDER_COUNT(R.string.search_sort_order_count)
}
