/*
 * Keeps the search bar and the navigation graph in step with a SearchStateHolder. update writes a
 * new query into the bar, then moves between search_home and search_result. showEmpty swaps
 * search_result for search_empty_result and back again. Both look the NavHostFragment up on each
 * call and return quietly if it is absent.
 */
package unnamed

import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import pribedor.carrot.activity.SearchActivity
import pribedor.carrot.production.R

/**
 * SearchActivity's view of the query: the keyword typed in the search bar, and the screen under
 * the bar (the search home while there is no query, the results while there is one).
 */
class SearchState(private val activity: SearchActivity) {

    /**
     * The view is looked up on every access rather than cached; requireViewById throws if
     * keyword_input is missing.
     */
    private val input: EditText
        get() = activity.requireViewById(R.id.keyword_input)

    /** The typed keyword, trimmed. */
    val keyword: String
        get() = input.text.toString().trim()

    fun update(state: SearchStateHolder) {
        val query = state.query
        // The bar is written only when the query differs from the trimmed typed text, so a query
        // that came from the bar itself keeps the user's cursor. Otherwise the cursor moves to the
        // end.
        if (query != null && query != keyword) {
            input.setText(query)
            input.setSelection(query.length)
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as? NavHostFragment ?: return
        val navController = host.navController
        val current = navController.currentDestination?.id
        if (query == null) {
            // With inclusive false, popping returns to search_home and drops the screens above it;
            // a null query while already on search_home does nothing.
            if (current != R.id.search_home) navController.popBackStack(R.id.search_home, false)
        } else if (current != R.id.search_result) {
            // Navigating only when not already on search_result avoids stacking a second results
            // screen for each new query.
            navController.navigate(R.id.search_result)
        }
    }

    /** Shows the empty-result screen in place of the results when the search listed nothing. */
    fun showEmpty(type: SearchEmptyType?) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as? NavHostFragment ?: return
        val navController = host.navController
        val current = navController.currentDestination?.id
        // Only a results screen is replaced; an empty type arriving on any other destination is
        // ignored.
        if (type != null && current == R.id.search_result) {
            navController.navigate(R.id.search_empty_result)
        } else if (type == null && current == R.id.search_empty_result) {
            // The same query searched again found products: back to the results under it.
            navController.popBackStack()
        }
    }
}
