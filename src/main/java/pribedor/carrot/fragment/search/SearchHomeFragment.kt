/*
 * Shows the search start screen as a list of recent searches above keyword sections, both fed from
 * the shared SearchViewModel and refreshable by a swipe. onViewCreated builds the two-part list,
 * starts one collector per flow and asks for a load with false. A swipe asks for the same load
 * with true. Taps are logged with the search_home label or ProductFromType.SEARCH_HOME and then
 * handed to the view model. Only the image popup and the description dialog are shown here
 * directly.
 */
package pribedor.carrot.fragment.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import pribedor.carrot.databinding.FragmentSearchHomeBinding
import pribedor.carrot.network.rest.model.search.SearchHomeKeyType
import pribedor.carrot.production.R
import kotlinx.coroutines.flow.collect
import unnamed.AppContext
import unnamed.EventTracker
import unnamed.ClickLogger
import unnamed.DialogHelper
import unnamed.ListChangeObserver
import unnamed.ProductFromType
import unnamed.ProductImageDialog
import pribedor.carrot.network.rest.model.search.SearchHomeContent
import unnamed.ProductItem
import unnamed.RecentSearchAdapter
import unnamed.SearchEventLogger
import unnamed.SearchHomeAdapter
import unnamed.SearchHomeListener
import unnamed.SearchListener
import unnamed.SearchViewModel

public class SearchHomeFragment : Fragment(R.layout.fragment_search_home), SearchListener, SearchHomeListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Not private, so other code can read it; scoped to the host activity, so it is the same
     * instance the other search fragments of that activity get.
     */
    val viewModel: SearchViewModel by activityViewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * Binds the current view on every read and throws through requireView() when no view exists.
     */
    private val binding get() = FragmentSearchHomeBinding.bind(requireView())
    private var adapter: RecentSearchAdapter? = null
    private var headerAdapter: SearchHomeAdapter? = null
    private lateinit var analytics: EventTracker

    override fun onKeywordClick(key: SearchHomeKeyType, keyword: String?) {
        ClickLogger.logKeywordClick(key, "search_home", keyword)
        viewModel.selectKeyword(key)
    }

    /**
     * No query is logged from this screen, only an empty string, and the caller's fromType is
     * passed through unchanged.
     */
    override fun onProductClick(item: ProductItem, fromType: ProductFromType) {
        ClickLogger.logProductClick(item, fromType, "")
        SearchEventLogger.productClicked(item)
        viewModel.openProduct(item)
    }

    override fun onImageClick(imageUrl: String, name: String, subtitle: String?) {
        // A detached fragment has no activity, so then no popup is shown.
        activity?.supportFragmentManager?.let {
            ProductImageDialog.newInstance(imageUrl, name, subtitle)
                .show(it, "popupProductImageDialog")
        }
    }

    // The keyword sections: a section's "see all" and a section click open its key's screen, a
    // product opens its page, and the add button opens its page too (amounts are chosen there).
    override fun onSectionSeeAllClicked(item: SearchHomeContent) = onKeywordClick(item.key, null)

    override fun onSectionClicked(item: SearchHomeContent) = onKeywordClick(item.key, null)

    /**
     * A section with a null description opens nothing.
     */
    override fun onSectionDescriptionClicked(item: SearchHomeContent) {
        item.description?.let { DialogHelper.showMessage(requireContext(), R.string.search_home, it, null) }
    }

    override fun onProductClicked(item: ProductItem) = onProductClick(item, ProductFromType.SEARCH_HOME)

    override fun onProductPurchaseClicked(item: ProductItem) = onProductClick(item, ProductFromType.SEARCH_HOME)

    /**
     * The swipe reloads the sections with true, where onViewCreated passes false.
     */
    override fun onRefresh() {
        viewModel.searchHomeLoad(true)
    }

    override fun onAttach(context: Context) {
        analytics = AppContext.instance.eventTracker
        super.onAttach(context)
    }

    /**
     * Clears the RecyclerView's adapter and both references; an emission that lands afterwards
     * finds null and is skipped.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        adapter = null
        headerAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            swipeRefresh.setColorSchemeResources(
                R.color.branding_color1,
                R.color.branding_color2,
                R.color.branding_color3,
                R.color.branding_color4,
                R.color.branding_color5,
            )
            swipeRefresh.setOnRefreshListener(this@SearchHomeFragment)
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Argument order sets screen order: recent searches first, then the keyword sections.
            val concatAdapter = ConcatAdapter(
                RecentSearchAdapter(this@SearchHomeFragment, 1).also {
                    adapter = it
                },
                SearchHomeAdapter(this@SearchHomeFragment, 0).also {
                    headerAdapter = it
                },
            )
            // Inside with(binding), this is the binding, so ListChangeObserver receives the
            // binding rather than the fragment; it is registered before the adapter is set on the
            // list.
            concatAdapter.registerAdapterDataObserver(ListChangeObserver(this))
            recyclerView.adapter = concatAdapter
        }
        // Both collectors live in the view lifecycle scope and stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.searchHomeFlow.collect { items ->
                    headerAdapter?.submitList(items)
                }
            }
            launch {
                viewModel.recentSearchesFlow.collect {
                    // The recent-searches adapter holds one item, the whole keyword list (none without keywords).
                    adapter?.submitList(if (it.isEmpty()) emptyList() else listOf(it))
                }
            }
        }
        // Initial load passes false; onRefresh is the only caller here that passes true.
        viewModel.searchHomeLoad(false)
    }

}
