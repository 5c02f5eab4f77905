/*
 * Collects the activity's view-model sortEvents with a SearchActivityCollector built with 5; the
 * Nothing return type means it never returns normally.
 */
package unnamed

import pribedor.carrot.activity.SearchActivity

suspend fun collectSortEvents(activity: SearchActivity): Nothing =
    activity.viewModel.sortEvents.collect(SearchActivityCollector(activity, 5))
