/*
 * Builds settings-screen states from the user, channel and language stores and passes them to
 * RxJava Action1 callbacks. bindUserSettings delegates to emitUserSettings, which can also be
 * called directly with a user. bindSettingsHeaderState computes the header state inline and emits
 * only once both channel and user are present.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder3
import rx.functions.Action1

import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView
import io.channel.plugin.android.model.api.Channel

internal object SettingsScreenSelector {

    fun bindUserSettings(
        languages: List<com.dordavel.channel.plugin.android.model.rest.Language>,
        action: Action1<SettingsScreenView.State>,
    ): Binder {
        return Binder1<User?>(
            UserStore.get().user,
        ).bind { user -> emitUserSettings(languages, action, user) }
    }

    /** The settings screen's state for the user; no user gives nothing. */
    @JvmStatic
    fun emitUserSettings(
        languages: List<com.dordavel.channel.plugin.android.model.rest.Language>,
        action: Action1<SettingsScreenView.State>,
        user: User?,
    ) {
        // A null user emits no state at all, so the callback is simply not called.
        if (user != null) {
            // The first language whose code equals the user's language gives the name. With no
            // match, languageName is null while both unsubscribe flags are still passed.
            val language = languages.firstOrNull { language ->
                language.code == user.language
            }
            action.call(
                SettingsScreenView.State(
                    languageName = language?.localizedName,
                    unsubscribeTexting = user.unsubscribeTexting,
                    unsubscribeEmail = user.unsubscribeEmail,
                ),
            )
        }
    }

    fun bindSettingsHeaderState(action1: Action1<SettingsHeaderView.State>): Binder {
        return Binder3<Channel?, User?, Language?>(
            ChannelStore.get().channelState,
            UserStore.get().user,
            SettingsStore.get().language,
        ).bind { channel, user, _ ->
            if (channel == null || user == null) return@bind

            // With follow-up active the header describes the user; otherwise it describes the
            // channel, and the user's values are not used.
            val state = if (channel.isFollowUpActive) {
                // In Kotlin, && binds tighter than ||. Editable is true when texting is on with an
                // unqualified number, when email is on with an unqualified email, or whenever the
                // name is asked. For example, texting on with a qualified number, email off and
                // askName false gives false.
                val showStatus = channel.followUpTexting && !user.isMobileNumberQualified ||
                    channel.followUpEmail && !user.isEmailQualified ||
                    channel.followUpAskName

                SettingsHeaderView.State.User(
                    name = user.getProfileValue("name")?.toString(),
                    profile = user.asProfile,
                    mobileNumber =
                    if (channel.followUpTexting) {
                        // Mobile number and email are read only when the matching follow-up is
                        // enabled, so the field is null even if the profile holds a value.
                        user.getProfileValue("mobileNumber")?.toString()
                    } else {
                        null
                    },
                    email =
                    if (channel.followUpEmail) {
                        user.getProfileValue("email")?.toString()
                    } else {
                        null
                    },
                    editable = showStatus,
                    showName = channel.followUpAskName,
                )
            } else {
                // The channel object itself is passed as the profile, alongside its name and
                // homepage URL.
                SettingsHeaderView.State.Channel(
                    name = channel.name,
                    profile = channel,
                    homepageUrl = channel.homepageUrl,
                )
            }

            action1.call(state)
        }
    }
}
