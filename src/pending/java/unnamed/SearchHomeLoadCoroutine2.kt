/*
 * For each collected filter result, updates the view model's category and brand filters and
 * expands the fragment's app bar.
 */
package unnamed

import pribedor.carrot.fragment.search.SearchHomeFragment

class SearchHomeLoadCoroutine2(private val fragment: SearchHomeFragment) {

	suspend fun run() {
		
		fragment.viewModel.filterFlow.flow.collect { result ->
			fragment.viewModel.setFilterState(result.categories, result.brands)
			fragment.appBarLayout.isExpanded = true
		}
	}
}
