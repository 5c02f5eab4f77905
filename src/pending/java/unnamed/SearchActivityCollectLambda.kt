package unnamed

import pribedor.carrot.activity.SearchActivity

/**
 * Forwards each load-more event from the view model to a SearchActivityCollector with argument 1.
 */
suspend fun SearchActivityCollectLambda(activity: SearchActivity) {
    activity.viewModel.loadMoreEvents.flow.collect(SearchActivityCollector(activity, 1))
}
