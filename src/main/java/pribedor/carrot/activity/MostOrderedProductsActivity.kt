/*
 * A product list screen built on ProductListViewModel. The keyword field writes its trimmed text
 * to the view model's query on a search action, and both pull-to-refresh and first creation search
 * with the current query. Collectors started while the screen is at least STARTED render the view
 * model's flows. The cart button does not navigate itself: it emits the current total into
 * scrollEvents, and a collector of that flow decides what happens. onResume asks the view model to
 * refresh.
 */
package pribedor.carrot.activity

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import pribedor.carrot.databinding.ActivityMostOrderedProductsBinding
import pribedor.carrot.production.R
import unnamed.BaseActivity2
import unnamed.ClickHandler
import unnamed.FocusChangeHandler
import unnamed.InputScreen
import unnamed.MostOrderedProductsAdapter
import unnamed.MostOrderedProductsCollector
import unnamed.MostOrderedProductsSyncCoroutine
import unnamed.ProductFilterType
import unnamed.ProductListViewModel
import unnamed.loadMostOrderedProducts
import unnamed.mostOrderedProductsLoadCoroutine
import unnamed.mostOrderedProductsRefreshCoroutine

/**
 * The products ordered most often (top items by ORDER_COUNT, or by units through the filter),
 * opened from the search home's USER keyword section; the keyword filter narrows the list.
 */
class MostOrderedProductsActivity : BaseActivity2() {

    /**
     * Scoped to the activity by viewModels, so the query and its state outlive a configuration
     * change.
     */
    val viewModel by viewModels<ProductListViewModel>()
    lateinit var binding: ActivityMostOrderedProductsBinding
    /**
     * Null until onCreate creates it, which happens before it is attached to the list.
     */
    @JvmField var productAdapter: MostOrderedProductsAdapter? = null

    /** The filters the popup lists, in its order. */
    @JvmField val popupListener: List<ProductFilterType> = ProductFilterType.values().asList()

    /** The list's query: the keyword filter's last searched text. */
    val productId: String get() = viewModel.queryFlow.value

    companion object {
        /** Flags for hideSoftInputFromWindow: no special hide options. */
        const val DEFAULT_VALUE = 0
    }

    override fun getScreenName(): String = getString(R.string.most_ordered_products)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMostOrderedProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        productAdapter = MostOrderedProductsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = productAdapter
        val input = InputScreen(binding.keywordInput, binding.keywordClear)
        // The filter hides the keyboard when it loses focus.
        input.inputField.onFocusChangeListener = FocusChangeHandler(4, this)
        // The text is trimmed, so a query of only spaces becomes an empty string.
        input.inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) viewModel.queryFlowState.value = input.inputField.text.toString().trim()
            // Only the search action is consumed. Returning false for any other action leaves it
            // to the default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // The filter button opens the popup of the filters (ClickHandler kind 27).
        binding.actionButton.setOnClickListener(ClickHandler(27, this, binding.actionButton))
        // The cart button hands the cart's line count on: the cart screen, or a toast while the cart is empty (kind 1).
        binding.cartButton.setOnClickListener { viewModel.scrollEvents.tryEmit(viewModel.totalCountFlow.value) }
        // Pull-to-refresh repeats the current query with the flag set to true, whereas the initial
        // search passes false.
        binding.refreshLayout.setOnRefreshListener { viewModel.search(productId, true) }
        // Skipped on recreation, when the activity-scoped view model has outlived the old activity
        // and the earlier search has already run.
        if (savedInstanceState == null) viewModel.search(productId, false)
        lifecycleScope.launch {
            // repeatOnLifecycle cancels every collector below when the screen drops below STARTED
            // and relaunches them on the next start, so no view is updated while the screen is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The filter's title (kind 3); unqualified, the CoroutineScope form: the list's state (kind 4).
                launch { unnamed.loadMostOrderedProducts(this@MostOrderedProductsActivity) }
                launch { loadMostOrderedProducts(this@MostOrderedProductsActivity) }
                // Each collector gets its own child coroutine because collect suspends until
                // cancelled. In a single coroutine, only the first would ever run.
                launch { mostOrderedProductsRefreshCoroutine(this@MostOrderedProductsActivity) }
                launch { MostOrderedProductsSyncCoroutine(this@MostOrderedProductsActivity) }
                launch { mostOrderedProductsLoadCoroutine(this@MostOrderedProductsActivity) }
                // The cart's line count on the cart button's badge (kind 0).
                launch { viewModel.totalCountFlow.collect(MostOrderedProductsCollector(this@MostOrderedProductsActivity, 0)) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The cart may have changed on another screen.
        viewModel.refresh()
    }
}
