package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pribedor.carrot.network.rest.model.product.Product
import pribedor.carrot.network.rest.model.search.CarrotResult

/**
 * A ranked product list from the top-items call: by = ORDER_COUNT ranks by orders (most ordered),
 * anything else by ordered units (popular); query filters the names.
 */
class TopProductsViewModel(private val config: Config) : ViewModel() {

    /** Made by the activity's default factory: the search API comes from the app graph. */
    constructor() : this(Config((AppContext.instance.application.serviceLocator.restClientProvider.get() as RestClientFactory).searchApi))

    @JvmField val title = MutableStateFlow("")
    @JvmField val products = MutableStateFlow<List<Product>>(emptyList())
    @JvmField val error = MutableStateFlow<String?>(null)
    private var by = "ORDER_COUNT"
    private var query = ""

    fun load(by: String, query: String) {
        this.by = by
        this.query = query
        refresh()
    }

    /** Requests the first page again with the current ranking and filter. */
    fun refresh() {
        viewModelScope.launch {
            config.getTopItems(AppContext.instance.minPrice, AppContext.instance.maxPrice, 0L, 50L, by, "DESC", query).collect { result ->
                when (result) {
                    is CarrotResult.Success -> {
                        title.value = result.data.title
                        products.value = result.data.content
                        error.value = null
                    }
                    is CarrotResult.Failure -> error.value = result.error
                    is CarrotResult.Error -> error.value = result.t.message
                    CarrotResult.Loading -> Unit
                }
            }
        }
    }
}
