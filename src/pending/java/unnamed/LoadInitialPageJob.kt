package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel2.loadInitialPage() {
    // Counting runs on the IO dispatcher; the result is assigned back on the caller's context.
    val elapsed = withContext(Dispatchers.IO) { countInitialLoad(mSelectedOffice) }
    loadCounter.value = elapsed
}
