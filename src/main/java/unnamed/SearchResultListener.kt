/*
 * The adapter calls the four item callbacks with the bound ProductItem; onSearch, whose keyword
 * may be null, comes from the screen.
 */
package unnamed

/**
 * Clicks from the search result list (SearchResultAdapter) and its screen: a new search, a
 * product's image, a product, a product's price options button and its add-to-cart button.
 */
interface SearchResultListener {
    fun onSearch(keyword: String?)

    fun onProductImageClick(item: ProductItem)

    fun onProductSelected(item: ProductItem)

    fun onPriceOptionClick(item: ProductItem)

    fun onAddCartClick(item: ProductItem)
}
