/*
 * Calls the search fragment's view model for more results as the list nears its end.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pribedor.carrot.fragment.search.SearchResultFragment

/**
 * Asks for the next page of search results when the list is scrolled down to its last five rows.
 */
class PagingScrollListener(
    private val fragment: SearchResultFragment,
    private val layoutManager: RecyclerView.LayoutManager?
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Does nothing when the manager is null or is not a LinearLayoutManager.
        val manager = layoutManager as? LinearLayoutManager ?: return
        // For example, with 40 rows, showing row 35 or later on a downward scroll calls loadMore,
        // once for every scroll event while the list stays in that range.
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 5) {
            fragment.viewModel.loadMore()
        }
    }
}
