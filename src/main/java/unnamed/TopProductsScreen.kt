package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pribedor.carrot.production.R

/**
 * The views of layout/top_products bound to a TopProductsViewModel: the title, the keyword filter
 * (the keyboard's search key applies it, the clear button empties it) and the ranked list.
 */
class TopProductsScreen(private val activity: BaseActivity2, private val viewModel: TopProductsViewModel, private val by: String) {
    val root = activity.layoutInflater.inflate(R.layout.top_products, null)
    private val titleView: TextView = root.requireViewById(R.id.top_products_title)
    val input = InputScreen(root.requireViewById(R.id.top_products_filter), root.requireViewById(R.id.top_products_filter_clear))
    private val adapter = ProductRows()

    init {
        val list: RecyclerView = root.requireViewById(R.id.top_products_list)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        input.inputField.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) viewModel.load(by, input.inputField.text.toString().trim())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        activity.lifecycleScope.launch {
            launch { viewModel.title.collect { titleView.text = it } }
            launch { viewModel.products.collect { adapter.submit(it) } }
            launch { viewModel.error.collect { message -> if (message != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() } }
        }
        viewModel.load(by, "")
    }
}
