/*
 * Pairs the lounge screen with its presenter: the presenter fetches lounge data and tracks whether
 * the user is constrained, and the view gets a data state and an error flag.
 */
package io.channel.plugin.android.feature.lounge

import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState

import io.channel.plugin.android.base.contract.BasePresenterContract

/** The lounge screen and its presenter. */
internal interface LoungeContract {

    interface View {
        /** The page the lounge was opened from, handed on to the chats it opens. */
        val page: String

        fun showConstraintError(showError: Boolean)

        fun updateLoungeDataState(state: LoungeBundleState)
    }

    interface Presenter : BasePresenterContract {
        fun setUserConstrainted(constrainted: Boolean)

        fun fetchLoungeData()

        fun bindFetchLoungeData()
    }
}
