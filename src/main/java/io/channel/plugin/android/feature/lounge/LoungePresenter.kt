package io.channel.plugin.android.feature.lounge

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.selector.LoungeSelector
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.UserStore

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.network.ApiService

import kotlinx.coroutines.launch

internal class LoungePresenter(
    private val view: LoungeContract.View
) : BasePresenter(), LoungeContract.Presenter {

    private var userConstraint: Boolean = false

    /**
     * Only a change of value reaches the view, so repeated calls with the same flag do not redraw
     * the error; the first call with false shows nothing because the field starts false.
     */
    private fun setUserConstraint(constraint: Boolean) {
        if (userConstraint != constraint) {
            view.showConstraintError(constraint)
        }
        userConstraint = constraint
    }

    override fun setUserConstrainted(constrainted: Boolean) {
        setUserConstraint(constrainted)
    }

    override fun fetchLoungeData() {
        val channel = ChannelStore.get().channelState.get()
        val user = UserStore.get().user.get()
        val mainChatId = user?.mainChatId

        // Loading is pushed before the channel check, so a missing channel still moves the view
        // from Loading to Error.
        view.updateLoungeDataState(LoungeBundleState.Loading)
        if (channel != null) {

            Api.getOperationsAndOperators(channel.id)
                .call()
                .bind(this)
            Api.getChannelOperations(channel.id)
                .call()
                .bind(this)

            // Only this request feeds the view state; its error handler turns a failure into an
            // Error state instead of leaving Loading shown.
            Api.getLoungeBundle(channel.id, view.page, mainChatId)
                .onError {
                    view.updateLoungeDataState(LoungeBundleState.Error(it))
                }.call { bundle ->
                    view.updateLoungeDataState(bundle)
                }
                .bind(this@LoungePresenter, BindAction.FETCH_LOUNGE)

            // Runs in presenterScope, so the call is tied to this presenter's scope rather than to
            // the view.
            presenterScope.launch {
                ApiService.documentApi.getWebsiteUrls(channel.id)
                    .update()
            }
        } else {
            // With no channel no request is made, and the view gets an Error wrapping a bare
            // NullPointerException.
            view.updateLoungeDataState(LoungeBundleState.Error(NullPointerException()))
        }
    }

    override fun bindFetchLoungeData() {
        // Each fetch event reruns the whole fetch, including the Loading state and all four
        // requests.
        LoungeSelector.bindFetchEvent {
            fetchLoungeData()
        }.bind(this)
    }

}
