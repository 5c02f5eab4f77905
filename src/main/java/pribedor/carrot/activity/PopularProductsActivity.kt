package pribedor.carrot.activity

import android.os.Bundle
import androidx.activity.viewModels
import pribedor.carrot.production.R
import unnamed.BaseActivity2
import unnamed.TopProductsScreen
import unnamed.TopProductsViewModel

/**
 * The popular products (top items by ordered units), opened from the search home's local office
 * and cuisine keyword sections; the keyword filter narrows the list.
 */
class PopularProductsActivity : BaseActivity2() {

    val viewModel by viewModels<TopProductsViewModel>()

    override fun getScreenName(): String = getString(R.string.popular_products)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screen = TopProductsScreen(this, viewModel, "ORDER_UNITS")
        setContentView(screen.root)
    }
}
