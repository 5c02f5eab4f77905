/*
 * The callbacks that search home adapters call. Section callbacks receive the whole
 * SearchHomeContent and product callbacks the ProductItem, so the implementer decides what to
 * open.
 */
package unnamed

import pribedor.carrot.network.rest.model.search.SearchHomeContent

/**
 * Clicks from the search home's keyword sections (SearchHomeAdapter): a section's "see all", the
 * section itself, its description mark, a product, and a product's add button.
 */
interface SearchHomeListener {
    fun onSectionSeeAllClicked(item: SearchHomeContent)

    fun onSectionClicked(item: SearchHomeContent)

    fun onSectionDescriptionClicked(item: SearchHomeContent)

    fun onProductClicked(item: ProductItem)

    fun onProductPurchaseClicked(item: ProductItem)
}
