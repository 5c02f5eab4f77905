/*
 * Shows search results as a list with a sort picker, pull-to-refresh, scroll-driven paging and
 * per-product price options. onViewCreated wires the list and the sort label, starts collectors
 * for the sort filter and the result state, and asks for the first page. The view model pushes
 * results, errors and the refreshing flag back through searchResultFlow. Product taps, cart adds
 * and price-option loads go to the shared SearchViewModel, but collapsing open price options is
 * done here by editing the adapter's list. On teardown the search is cancelled unless
 * searchItemsFlow holds a value.
 */
package pribedor.carrot.fragment.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pribedor.carrot.databinding.FragmentSearchResultBinding
import pribedor.carrot.network.rest.model.product.Product
import pribedor.carrot.production.R
import unnamed.Analytics
import unnamed.AppContext
import unnamed.EventTracker
import unnamed.OnItemClickHandler
import unnamed.ClickLogger
import unnamed.DialogHelper
import unnamed.PagingScrollListener
import unnamed.ProductFromType
import unnamed.ProductImageDialog
import unnamed.ProductItem
import unnamed.SearchResultAdapter
import unnamed.SearchEventLogger
import unnamed.SearchFilterType
import unnamed.SearchResultListener
import unnamed.SearchViewModel

public class SearchResultFragment : Fragment(R.layout.fragment_search_result), SearchResultListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scoped to the host activity and shared with the other search fragments of that activity;
     * public, so other code can read it.
     */
    val viewModel: SearchViewModel by activityViewModels { requireActivity().defaultViewModelProviderFactory }
    private val binding get() = FragmentSearchResultBinding.bind(requireView())
    private var adapter: SearchResultAdapter? = null
    private lateinit var analytics: EventTracker

    /**
     * Null or empty keywords are ignored: nothing is logged and no search starts.
     */
    override fun onSearch(keyword: String?) {
        if (!keyword.isNullOrEmpty()) {
            SearchEventLogger.searchSubmitted()
            viewModel.search(keyword)
        }
    }

    override fun onProductImageClick(item: ProductItem) {
        // The product's name and category name become the popup's title and subtitle, shown with
        // the full-size image URL.
        activity?.supportFragmentManager?.let {
            val name = item.product.name
            val subtitle = item.product.categoryName
            ProductImageDialog.newInstance(item.productImageFullUrl, name, subtitle).show(it, "popupProductImageDialog")
        }
    }

    /**
     * The swipe asks for a page with true, while the first load in onViewCreated passes false.
     */
    override fun onRefresh() {
        viewModel.loadNextPage(true)
    }

    override fun onProductSelected(item: ProductItem) {
        ClickLogger.logProductClick(item, ProductFromType.SEARCH_RESULT, viewModel.queryFlow.value.query)
        SearchEventLogger.productClicked(item)
        viewModel.openProduct(item)
    }

    /**
     * Logs the tap to SearchEventLogger and as a click_price_option event with the product's id
     * and name, then either collapses an expanded item here or asks the view model to load its
     * options.
     */
    override fun onPriceOptionClick(item: ProductItem) {
        SearchEventLogger.priceOptionClicked(item)
        val product: Product = item.product
        Analytics.trackEvent(
            requireContext(),
            "click_price_option",
            mapOf("product_id" to product.id, "product_name" to product.name)
        )
        if (item.isExpand) {
            // Collapse the already expanded price options of this product in place.
            val currentList = adapter?.currentList ?: return
            // Matches by product id and skips null rows. Example: with rows [A, B, C] and B
            // expanded, a tap on B finds index 1 and replaces it with a collapsed copy holding an
            // empty option list, leaving A and C as they were.
            val index = currentList.indexOfFirst { it != null && it.product.id == product.id }
            // A new mutable copy is built and submitted; currentList itself is not changed.
            val list = adapter?.currentList?.toMutableList() ?: return
            list[index] = ProductItem.copyWithOptions(item, false, emptyList<Any>())
            adapter?.submitList(list)
            // Returning here keeps a tap on an expanded item from also loading its options again.
            return
        }
        viewModel.loadPriceOptions(item)
    }

    override fun onAddCartClick(item: ProductItem) {
        viewModel.addToCart(item)
    }

    /** The sort filters under the sort button: a picked one sorts the results again (OnItemClickHandler). */
    private fun showSortMenu(anchor: View) {
        val popup = ListPopupWindow(requireContext())
        popup.anchorView = anchor
        // Popup rows are SearchFilterType.values() in declaration order, each shown by its label
        // string, so the row at position i stands for values()[i].
        popup.setAdapter(ArrayAdapter(requireContext(), R.layout.item_search_sort_filter, R.id.tv_filter_name, SearchFilterType.values().map { getString(it.label) }))
        popup.setOnItemClickListener(OnItemClickHandler(this, popup, 1))
        popup.show()
    }

    override fun onAttach(context: Context) {
        analytics = AppContext.instance.eventTracker
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Launched in viewModelScope because the view's own scope is ending; searchItemsFlow.value
        // is read when the coroutine runs.
        viewModel.viewModelScope.launch {
            // When the empty-result screen takes the results' place, its query stays in effect.
            if (viewModel.searchItemsFlow.value == null) viewModel.cancelSearch()
        }
        binding.recyclerView.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The button jumps back to the top of the results.
            button.setOnClickListener { recyclerView.scrollToPosition(0) }
            val sort = view.requireViewById<TextView>(R.id.tv_sort)
            sort.setOnClickListener { showSortMenu(it) }
            swipeRefresh.setColorSchemeResources(
                R.color.branding_color1,
                R.color.branding_color2,
                R.color.branding_color3,
                R.color.branding_color4,
                R.color.branding_color5,
            )
            swipeRefresh.setOnRefreshListener(this@SearchResultFragment)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // The adapter is kept in a field as well, because onPriceOptionClick edits its list
            // directly.
            recyclerView.adapter = SearchResultAdapter(this@SearchResultFragment).also {
                adapter = it
            }
            // The dividers drawn by this decoration are invalidated after each list update below.
            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
            val layoutManager = recyclerView.layoutManager
            // Paging follows scrolling; the listener gets the fragment and the list's layout
            // manager.
            recyclerView.addOnScrollListener(PagingScrollListener(this@SearchResultFragment, layoutManager))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The sort label always shows the label of the filter currently held in
            // searchFilterState.
            launch { viewModel.searchFilterState.collect { view.requireViewById<TextView>(R.id.tv_sort).setText(it.label) } }
            launch {
                viewModel.searchResultFlow.collect {
                    // The swipe spinner follows the state's isRefreshing flag, so it stops only
                    // when the view model reports that it is done.
                    binding.swipeRefresh.isRefreshing = it.isRefreshing
                    // A failed search or page tells why in a message dialog.
                    it.error?.let { error -> DialogHelper.showMessage(requireContext(), R.string.search_result, error.message, null) }
                    // The callback runs once the new list is applied, so the dividers are redrawn
                    // for the new item positions.
                    adapter?.submitList(it.items) {
                        binding.recyclerView.invalidateItemDecorations()
                    }
                }
            }
        }
        // Asks for the first page after the collectors are launched; the results come back through
        // searchResultFlow.
        viewModel.loadNextPage(false)
    }

}
