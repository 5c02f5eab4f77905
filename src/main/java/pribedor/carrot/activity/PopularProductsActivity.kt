/*
 * Shows a list of products in a RecyclerView, narrowed by a keyword typed into an edit field.
 * onCreate wires the views, hands keyword searches and cart-button taps to the shared
 * PriceViewModel, starts the collector coroutine that feeds the adapter, and asks for the
 * unfiltered list. onResume asks the view model for its first page again each time the screen
 * returns.
 */
package pribedor.carrot.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import pribedor.carrot.production.R
import unnamed.BaseActivity2
import unnamed.InputScreen
import unnamed.MostOrderedProductsAdapter
import unnamed.PriceViewModel
import unnamed.productsLifecycleCoroutine

/**
 * The popular products (top items by ordered units), opened from the search home's local office
 * and cuisine keyword sections; the keyword filter narrows the list. PriceViewModel's flows reach
 * the views through PopularProductsCollector (productsLifecycleCoroutine).
 */
class PopularProductsActivity : BaseActivity2() {

    val viewModel by viewModels<PriceViewModel>()
    /**
     * Inflated on first access with no parent; the NONE mode skips locking, so the binding is only
     * to be touched on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { PopularProductsBinding(layoutInflater.inflate(R.layout.popular_products, null)) }
    val rows = MostOrderedProductsAdapter()

    /** The views of layout/popular_products. */
    class PopularProductsBinding(val root: View) {
        val title: TextView = root.requireViewById(R.id.popular_products_title)
        val filter: EditText = root.requireViewById(R.id.popular_products_filter)
        val filterClear: View = root.requireViewById(R.id.popular_products_filter_clear)
        val cartButton: TextView = root.requireViewById(R.id.popular_products_cart)
        val list: RecyclerView = root.requireViewById(R.id.popular_products_list)
    }

    override fun getScreenName(): String = getString(R.string.popular_products)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = rows
        val input = InputScreen(binding.filter, binding.filterClear)
        // Only the keyboard's search action runs a search, with the text trimmed ("  soup "
        // searches "soup"), and returns true to consume it; any other action returns false and
        // keeps its default handling.
        input.inputField.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) viewModel.search(input.inputField.text.toString().trim(), false)
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.cartButton.setOnClickListener { viewModel._pageRequests.tryEmit(Unit) }
        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { productsLifecycleCoroutine(this@PopularProductsActivity) }
        viewModel.search("", false)
    }

    override fun onResume() {
        super.onResume()
        // The cart may have changed on another screen.
        viewModel.loadInitialPage()
    }
}
