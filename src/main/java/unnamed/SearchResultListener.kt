package unnamed

/**
 * Clicks from the search result list (SearchResultAdapter) and its screen: a new search, a
 * product's image, a product, and a product's price options button.
 */
interface SearchResultListener {
    fun onSearch(keyword: String?)

    fun onProductImageClick(item: ProductItem)

    fun onProductSelected(item: ProductItem)

    fun onPriceOptionClick(item: ProductItem)
}
