/*
 * Runs a SearchHomeStateObserver for this fragment through EventLogger.runOnLifecycle, bound to
 * the view's lifecycle and not to the fragment's own lifecycle.
 */
package unnamed

import pribedor.carrot.fragment.search.SearchHomeFragment

suspend fun SearchHomeFragment.observeViewLifecycle() {
    val viewLifecycleOwner = viewLifecycleOwner
    val block = SearchHomeStateObserver(
        this,
        null
    )
    EventLogger.runOnLifecycle(
        viewLifecycleOwner.lifecycle,
        block
    )
}
