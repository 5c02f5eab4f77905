/*
 * Builds the user-info block for the view model's repository, turns it into a flow, and collects
 * it with a UserInfoCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.collectProductFlow(viewModel: UserInfoViewModel, skipDispatcher: Boolean) {
    val carrotApiClient = viewModel.repository
    val resultBlock = userInfoBlock(carrotApiClient)
    val flowable = toFlow(resultBlock)
    flowable.collect(UserInfoCollector(viewModel, skipDispatcher))
}
