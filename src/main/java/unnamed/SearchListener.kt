/*
 * Keyword clicks carry a SearchHomeKeyType and a keyword that may be null, product clicks carry
 * their origin as ProductFromType, and image clicks carry a URL with a name and an optional
 * subtitle.
 */
package unnamed

import pribedor.carrot.network.rest.model.search.SearchHomeKeyType

/**
 * Clicks from the search home's and the empty result's lists (keyword sections, products and
 * product images), handled by SearchHomeFragment and SearchEmptyResultFragment.
 */
interface SearchListener {
    fun onKeywordClick(key: SearchHomeKeyType, keyword: String?)

    fun onProductClick(item: ProductItem, fromType: ProductFromType)

    fun onImageClick(imageUrl: String, name: String, subtitle: String?)
}
