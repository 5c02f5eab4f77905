package unnamed

import pribedor.carrot.activity.SearchActivity

/**
 * Forwards each empty-result event from the view model to a SearchActivityCollector with argument
 * 2.
 */
suspend fun SearchActivityEmitLambda(activity: SearchActivity) {
    activity.viewModel.emptyResultFlow.flow.collect(SearchActivityCollector(activity, 2))
}
