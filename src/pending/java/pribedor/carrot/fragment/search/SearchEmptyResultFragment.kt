package pribedor.carrot.fragment.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import pribedor.carrot.databinding.FragmentSearchEmptyResultBinding
import pribedor.carrot.network.rest.model.search.SearchHomeKeyType
import pribedor.carrot.production.R
import unnamed.AnalyticsTracker
import unnamed.AppGraph
import unnamed.ClickLogger
import unnamed.ItemListAdapter
import unnamed.ListAdapter2
import unnamed.ProductFromType
import unnamed.ProductImageDialog
import unnamed.ProductItem
import unnamed.SearchEventLogger
import unnamed.SearchHomeAdapter
import unnamed.SearchListener
import unnamed.SearchViewModel
import unnamed.viewBinding

/**
 * Empty-result screen: products first, then a one-item footer, then the search-home keyword
 * sections, all in one scrolling list.
 */
public class SearchEmptyResultFragment : Fragment(R.layout.fragment_search_empty_result), SearchListener {
    private val viewModel: SearchViewModel by activityViewModels { requireActivity().defaultViewModelProviderFactory }
    private val binding by viewBinding(FragmentSearchEmptyResultBinding::bind)
    private var adapter: ItemListAdapter? = null
    private var footerAdapter: ListAdapter2? = null
    private var headerAdapter: SearchHomeAdapter? = null
    private lateinit var analytics: AnalyticsTracker

    override fun onKeywordClick(key: SearchHomeKeyType, keyword: String?) {
        ClickLogger.logKeywordClick(key, "search_empty", keyword)
        viewModel.selectKeyword(key)
    }

    override fun onProductClick(item: ProductItem, fromType: ProductFromType) {
        // Clicks from the empty-result screen are always logged with their own source type.
        ClickLogger.logProductClick(item, ProductFromType.SEARCH_EMPTY, viewModel.queryFlow.value.query)
        SearchEventLogger.productClicked(item)
        viewModel.openProduct(item)
    }

    override fun onImageClick(imageUrl: String, name: String, subtitle: String?) {
        activity?.supportFragmentManager?.let {
            ProductImageDialog.newInstance(AppGraph.imagesOf(imageUrl), name, subtitle)
                .show(it, "popupProductImageDialog")
        }
    }

    /**
     * The analytics tracker is fetched before super.onAttach so it is set before any later
     * lifecycle callback runs.
     */
    override fun onAttach(context: Context) {
        analytics = AppGraph.instance.component.analyticsProvider.get()
        super.onAttach(context)
    }

    /**
     * The adapters hold this fragment as listener, so they and the RecyclerView's adapter are
     * dropped when the view goes; the fragment itself can outlive its view.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        adapter = null
        footerAdapter = null
        headerAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Order in the ConcatAdapter is the on-screen order: items, footer, then home
            // sections.
            recyclerView.adapter = ConcatAdapter(
                ItemListAdapter(ItemListAdapter.DIFF_CALLBACK, 3).also {
                    adapter = it
                },
                ListAdapter2(this@SearchEmptyResultFragment).also {
                    footerAdapter = it
                },
                SearchHomeAdapter(this@SearchEmptyResultFragment).also {
                    headerAdapter = it
                },
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.searchEmptyFooterFlow.collect { items ->
                    footerAdapter?.submitList(items?.let { listOf(it) })
                }
            }
            launch {
                // Runs in its own child coroutine so a long-running scroll setup does not hold up
                // the footer collector.
                adapter?.initializeScroll(binding.recyclerView, viewModel.searchItemsFlow)
            }
        }
        viewModel.searchHomeLoad()
    }

}
