/*
 * Shows the screen for a search with no results as one scrolling list built from three adapters.
 * Those are a block fed by the view model's searchItemsFlow, a ListAdapter2 fed by sortFlow and a
 * SearchHomeAdapter fed by searchHomeFlow. Each adapter is created in onViewCreated, fed by its
 * own collector tied to the view's lifecycle, and dropped in onDestroyView. Taps are logged and
 * then handed to the shared SearchViewModel. Only the image popup and the description dialog are
 * opened here directly.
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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pribedor.carrot.databinding.FragmentSearchEmptyResultBinding
import pribedor.carrot.network.rest.model.search.SearchHomeKeyType
import pribedor.carrot.production.R
import pribedor.carrot.network.rest.model.search.SearchHomeContent
import unnamed.AppContext
import unnamed.ClickLogger
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.SearchEmptyAdapter
import unnamed.ListAdapter2
import unnamed.ProductFromType
import unnamed.ProductImageDialog
import unnamed.ProductItem
import unnamed.SearchEventLogger
import unnamed.SearchHomeAdapter
import unnamed.SearchHomeListener
import unnamed.SearchListener
import unnamed.SearchViewModel

public class SearchEmptyResultFragment : Fragment(R.layout.fragment_search_empty_result), SearchListener, SearchHomeListener {
    /**
     * Scoped to the host activity, so other fragments of that activity that use activityViewModels
     * get this same SearchViewModel and its flows.
     */
    private val viewModel: SearchViewModel by activityViewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * Binds the current view again on every read; requireView() throws when no view exists, so
     * this is only usable between onViewCreated and the end of onDestroyView.
     */
    private val binding get() = FragmentSearchEmptyResultBinding.bind(requireView())
    /**
     * The adapter fields are nullable because onDestroyView clears them; every collector reaches
     * them through ?. so an emission that finds null is skipped.
     */
    private var adapter: SearchEmptyAdapter? = null
    private var footerAdapter: ListAdapter2? = null
    private var headerAdapter: SearchHomeAdapter? = null
    /**
     * Assigned in onAttach before super.onAttach; a read before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analytics: EventTracker

    /**
     * The fixed label search_empty tells the logger which screen the keyword tap came from.
     */
    override fun onKeywordClick(key: SearchHomeKeyType, keyword: String?) {
        ClickLogger.logKeywordClick(key, "search_empty", keyword)
        viewModel.selectKeyword(key)
    }

    /**
     * The query logged with the click is whatever queryFlow holds at the moment of the tap.
     */
    override fun onProductClick(item: ProductItem, fromType: ProductFromType) {
        // Clicks from the empty-result screen are always logged with their own source type.
        ClickLogger.logProductClick(item, ProductFromType.SEARCH_EMPTY, viewModel.queryFlow.value.query)
        SearchEventLogger.productClicked(item)
        viewModel.openProduct(item)
    }

    override fun onImageClick(imageUrl: String, name: String, subtitle: String?) {
        // With the fragment detached, activity is null and no popup is shown; otherwise the dialog
        // goes to the activity's fragment manager under the tag popupProductImageDialog.
        activity?.supportFragmentManager?.let {
            ProductImageDialog.newInstance(imageUrl, name, subtitle)
                .show(it, "popupProductImageDialog")
        }
    }

    override fun onAttach(context: Context) {
        analytics = AppContext.instance.eventTracker
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // The RecyclerView is detached from its adapter while the view still exists, and then the
        // adapter references are dropped.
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
            // ConcatAdapter shows its children one after another in argument order, so reordering
            // these arguments moves the blocks on screen.
            recyclerView.adapter = ConcatAdapter(
                SearchEmptyAdapter().also {
                    adapter = it
                },
                ListAdapter2(this@SearchEmptyResultFragment).also {
                    footerAdapter = it
                },
                SearchHomeAdapter(this@SearchEmptyResultFragment, 0).also {
                    headerAdapter = it
                },
            )
        }
        // The collectors run in the view lifecycle scope, so they are cancelled with the view and
        // started again for the next one.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Each emitted state replaces the whole ListAdapter2 list with state.items.
                viewModel.sortFlow.collect { state ->
                    footerAdapter?.submitList(state.items)
                }
            }
            // A null value submits null, and a value X is shown as the one-row list [X].
            launch {
                // Runs in its own child coroutine so it does not hold up the footer collector.
                viewModel.searchItemsFlow.collect { type ->
                    adapter?.submitList(type?.let { listOf(it) })
                }
            }
            launch {
                // The search-home keyword sections below the footer.
                viewModel.searchHomeFlow.collect { items ->
                    headerAdapter?.submitList(items)
                }
            }
        }
        // The sections arrive through searchHomeFlow and the collector above, not as a return
        // value of this call.
        viewModel.searchHomeLoad()
    }

    // The keyword sections below the footer: a section's "see all" and a section click open its
    // key's screen, a product opens its page, and the add button opens its page too.
    override fun onSectionSeeAllClicked(item: SearchHomeContent) = onKeywordClick(item.key, null)

    override fun onSectionClicked(item: SearchHomeContent) = onKeywordClick(item.key, null)

    /**
     * A section without a description opens no dialog.
     */
    override fun onSectionDescriptionClicked(item: SearchHomeContent) {
        item.description?.let { DialogHelper.showMessage(requireContext(), R.string.search_home, it, null) }
    }

    /**
     * Both product taps from the sections go through onProductClick, which logs them with the
     * SEARCH_EMPTY source and the current query.
     */
    override fun onProductClicked(item: ProductItem) = onProductClick(item, ProductFromType.SEARCH_EMPTY)

    override fun onProductPurchaseClicked(item: ProductItem) = onProductClick(item, ProductFromType.SEARCH_EMPTY)

}
