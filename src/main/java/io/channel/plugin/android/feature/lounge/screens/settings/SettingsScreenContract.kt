/*
 * Pairs a view that receives each LoadState of SettingsScreenView.State with a presenter that
 * starts loading when init is given the channel id.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.view.loadingbox.model.LoadState

/** The lounge settings tab: the presenter loads the languages and the user's settings into the view. */
internal interface SettingsScreenContract {

    interface View {
        fun onStateChanged(loadState: LoadState<SettingsScreenView.State>)
    }

    interface Presenter : BasePresenterContract {
        fun init(channelId: String)
    }
}
