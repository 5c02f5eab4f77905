/*
 * Two ranking filters for the most-ordered list, each tied to the string resource that names it.
 */
package unnamed

import pribedor.carrot.production.R

/**
 * The most-ordered list's filter, sent by name as the top items' ranking: by orders or by ordered
 * units; titleRes is its name in the filter popup and the screen's title.
 */
enum class ProductFilterType(@JvmField val titleRes: Int) {
    ORDER_COUNT(R.string.most_ordered_products),
    ORDER_UNITS(R.string.popular_products)
}
