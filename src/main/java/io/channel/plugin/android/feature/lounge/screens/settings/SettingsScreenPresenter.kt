/*
 * Shows the settings screen's load state: a loading state first, then either an error state or an
 * idle state with the user's settings. It first fetches the available languages. Those languages
 * are then passed into a selector binding, which keeps emitting the ready screen state.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.network.RetrofitException

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.selector.SettingsScreenSelector
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

internal class SettingsScreenPresenter(
    val view: SettingsScreenContract.View,
) : BasePresenter(), SettingsScreenContract.Presenter {
    override fun init(channelId: String) {
        // Clears this presenter's bindings first, so a retry from the error refresh button does
        // not run alongside an earlier request or selector binding.
        unbindAll()
        view.onStateChanged(LoadingState)

        Api
            .availableLanguages
            .onError(::onInitFailed)
            .call(::onLanguagesLoaded)
            .bind(this)
    }

    private fun bindUserSettings(languages: List<Language>) {
        // Binds under BIND_USER_SETTINGS. Each emitted State turns the screen idle, so later
        // changes to user settings re-render without another request.
        SettingsScreenSelector
            .bindUserSettings(languages, ::onUserSettingsLoaded)
            .bind(this, BindAction.BIND_USER_SETTINGS)
    }

    private fun onLanguagesLoaded(languages: List<Language>) {
        bindUserSettings(languages)
    }

    private fun onInitFailed(error: RetrofitException) {
        view.onStateChanged(ErrorState(error))
    }

    private fun onUserSettingsLoaded(state: SettingsScreenView.State) {
        view.onStateChanged(IdleState(state))
    }
}
