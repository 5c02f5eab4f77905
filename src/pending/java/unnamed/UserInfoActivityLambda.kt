package unnamed

import pribedor.carrot.activity.UserInfoActivity

/**
 * Forwards each action event from the view model to an ActivityFlowCollector built with 7 and the
 * activity.
 */
suspend fun UserInfoActivityLambda(activity: UserInfoActivity) {
    activity.viewModel.actionEvents.flow.collect(ActivityFlowCollector(7, activity))
}
