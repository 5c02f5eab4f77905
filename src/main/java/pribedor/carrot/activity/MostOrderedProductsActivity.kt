package pribedor.carrot.activity

import android.os.Bundle
import androidx.activity.viewModels
import pribedor.carrot.production.R
import unnamed.BaseActivity2
import unnamed.FocusChangeHandler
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
        // The filter hides the keyboard when it loses focus.
        screen.input.inputField.onFocusChangeListener = FocusChangeHandler(4, this)
    }
}
