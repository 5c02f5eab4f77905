package unnamed

/** Products found for the typed query (cleared when the query is emptied). */
data class ProductsUiState(val searchResult: List<ProductItem>)
