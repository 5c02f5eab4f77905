package pribedor.carrot.activity

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import pribedor.carrot.production.R
import unnamed.BaseActivity2
import unnamed.TopProductsScreen
import unnamed.TopProductsViewModel

/**
 * The products ordered most often (top items by ORDER_COUNT), opened from the search home's USER
 * keyword section; the keyword filter narrows the list.
 */
class MostOrderedProductsActivity : BaseActivity2() {

    val viewModel by viewModels<TopProductsViewModel>()

    companion object {
        /** Flags for hideSoftInputFromWindow: no special hide options. */
        const val DEFAULT_VALUE = 0
    }

    override fun getScreenName(): String = getString(R.string.most_ordered_products)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screen = TopProductsScreen(this, viewModel, "ORDER_COUNT")
        setContentView(screen.root)
    }

    override fun onStop() {
        super.onStop()
        val view = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, DEFAULT_VALUE)
    }
}
