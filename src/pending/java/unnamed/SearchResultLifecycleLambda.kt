package unnamed

import androidx.lifecycle.Lifecycle
import pribedor.carrot.fragment.search.SearchResultFragment

/**
 * Passes the fragment's view lifecycle and a SearchResultLifecycleBlock for the fragment to
 * LifecycleUtils.runWithLifecycle.
 */
suspend fun SearchResultLifecycleLambda(fragment: SearchResultFragment) {
    val lifecycle = fragment.viewLifecycleOwner.lifecycle
    val state = Lifecycle.State.DESTROYED
    LifecycleUtils.runWithLifecycle(lifecycle, SearchResultLifecycleBlock(fragment, null))
}
