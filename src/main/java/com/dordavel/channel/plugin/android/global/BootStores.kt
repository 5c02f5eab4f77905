/*
 * Turns the JSON of a boot into store contents. fill wipes every store, then parses the channel
 * object (with its managers and app messengers) and the user object with one shared Gson. It then
 * picks the messenger language from the device locale, restores saved settings from preferences,
 * and finally marks the socket READY. clear is the same wipe without refilling.
 */
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.AppMessengerStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.base.Store
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager

import org.json.JSONObject
import java.util.Locale

/**
 * Puts what a boot answered into the stores the messenger's screens bind: the channel, its
 * managers, the user and the messenger's language. Shutdown (and every new boot) empties all
 * stores first.
 */
object BootStores {
    private val gson = Gson()

    @JvmStatic
    fun fill(channel: JSONObject, user: JSONObject) {
        // Wiping first keeps managers, messengers or a user from an earlier boot from mixing with
        // this boot's data.
        Store.resetAll()
        // A channel without a managers array parses as an empty list instead of failing. The
        // TypeToken keeps the element type Manager, which a plain List class would lose to
        // erasure.
        val managers = channel.optJSONArray("managers")?.toString() ?: "[]"
        ManagerStore.get().managers.add(
            gson.fromJson<List<Manager>>(managers, object : TypeToken<List<Manager>>() {}.type),
        )
        ChannelStore.get().channelState.set(gson.fromJson(channel.toString(), Channel::class.java))
        // The app messengers the channel is connected to, for the lounge home's messenger card.
        val appMessengers = channel.optJSONArray("appMessengers")?.toString() ?: "[]"
        AppMessengerStore.get().appMessengers.addAll(
            gson.fromJson<List<AppMessenger>>(appMessengers, object : TypeToken<List<AppMessenger>>() {}.type),
        )
        UserStore.get().user.set(gson.fromJson(user.toString(), User::class.java))
        // The boot names no language: the messenger's is the device's, Korean when it has none of it.
        SettingsStore.get().language.set(Language.fromCode(Locale.getDefault().language) ?: Language.KOREAN)
        // The settings tab's translation and sound choices, as the user left them in an earlier run.
        ChannelIO.getAppContext()?.let { context ->
            SettingsStore.get().showTranslation.set(PrefSupervisor.isEnabledTranslateOption(context))
            // Both saved choices default to on in PrefSupervisor. Without an app context this
            // block is skipped, and neither setting is set here.
            SettingsStore.get().raiseSoundVibrate.set(PrefSupervisor.isEnabledPopupAlarm(context))
        }
        // The chat server keeps no realtime connection: the booted session is where events
        // stand, so the screens that load on READY (lounge data, chats tab) load now.
        SocketStore.get().socketState.set(SocketStatus.READY)
    }

    @JvmStatic
    fun clear() {
        Store.resetAll()
    }
}
