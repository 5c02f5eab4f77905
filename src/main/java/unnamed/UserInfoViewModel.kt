/*
 * fetch guards on both flags with getAndUpdate, so of several callers only the one that changed
 * the state reads. The read blocks on AppApi's stream off the main thread and maps the content to
 * rows. Errors go through ErrorMapper into message.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import pribedor.carrot.network.rest.model.other.UserInfo
import pribedor.carrot.production.R
import retrofit2.HttpException

/**
 * The signed-in user's info (AppApi.getUserInfo) as label/value rows.
 */
class UserInfoViewModel(val repository: AppApi, private val errorMapper: ErrorMapper) : ViewModel() {

    /**
     * Made by the activity's default factory: the dependencies come from the app graph.
     */
    constructor() : this((AppContext.instance.application.serviceLocator.appGraphProvider.get() as AppGraphHolder).api,
        AppContext.instance.application.serviceLocator.errorMapperProvider.get() as ErrorMapper)

    private val state = MutableStateFlow(UserInfoUiState())
    val uiState: StateFlow<UserInfoUiState>
        get() = state

    /**
     * Reads the user info again and replaces the rows; refresh shows the pull-to-refresh spinner
     * instead of the loading state. Ignored while another read runs.
     */
    suspend fun fetch(refresh: Boolean) {
        val before = state.getAndUpdate {
            // A refresh sets only isRefreshing and a plain read only isLoading, so the screen
            // shows one spinner. message is cleared for the new try.
            if (it.isLoading || it.isRefreshing) it else it.copy(isLoading = !refresh, isRefreshing = refresh, message = null)
        }
        if (before.isLoading || before.isRefreshing) return
        try {
            // blockingFirst waits on the calling thread, which is why it runs on Dispatchers.IO;
            // the coroutine resumes with the content.
            val info = withContext(Dispatchers.IO) { repository.getUserInfo().blockingFirst().content }
            // A null content empties the rows, while a failure below leaves the old rows in place.
            state.update { it.copy(isLoading = false, isRefreshing = false, items = if (info == null) emptyList() else rows(info)) }
        } catch (e: HttpException) {
            val message = errorMapper.parseHttpError(e.response()?.errorBody()?.string())
            state.update { it.copy(isLoading = false, isRefreshing = false, message = message) }
        } catch (e: Exception) {
            val message = errorMapper.fromThrowable(e)
            state.update { it.copy(isLoading = false, isRefreshing = false, message = message) }
        }
    }

    /**
     * The rows in screen order; values the server left out are skipped.
     */
    private fun rows(info: UserInfo): List<UserInfoItem> {
        val context = AppContext.instance.application
        val pairs = listOf(
            R.string.user_info_member_name to info.memberName,
            R.string.user_info_member_contact to info.memberContact,
            R.string.user_info_company_name to info.companyName,
            R.string.user_info_company_contact to info.companyContact,
            R.string.user_info_company_address to info.companyAddress,
            R.string.user_info_company_cuisine_type to info.companyCuisineType,
            R.string.user_info_local_office to info.localOfficeFullName
        )
        // Rows keep the order of the list above. Null and empty values are both dropped, so a
        // member with an empty contact gets no contact row at all.
        return pairs.filter { !it.second.isNullOrEmpty() }.map { UserInfoItem(context.getString(it.first), it.second) }
    }
}
