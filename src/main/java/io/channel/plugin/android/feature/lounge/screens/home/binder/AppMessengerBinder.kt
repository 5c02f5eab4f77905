/*
 * Combines the channel, its operations, the app messengers and the language from four stores
 * through Binder4 and tells action which messenger entries to show. The callback hands action
 * either the messengers titled for the current language plus an optional phone contact, or an
 * empty list. hasMainChat is the only local state the callback reads; setHasMainChat changes it,
 * and unbind releases the store binding.
 */
package io.channel.plugin.android.feature.lounge.screens.home.binder

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model.PhoneContact
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.store.AppMessengerStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.binder.Binder4
import io.channel.plugin.android.extension.plusIfNotNull
import io.channel.plugin.android.store.ChannelOperationStore

internal class AppMessengerBinder(
    private val canCall: Boolean,
    private val action: (List<Any>) -> Unit
) : Binder() {
    /**
     * While true, the bind callback always sends an empty list.
     */
    private var hasMainChat: Boolean = false

    private val binder: StoreBinder = Binder4(
        ChannelStore.get().channelState,
        ChannelOperationStore.get().channelOperations,
        AppMessengerStore.get().appMessengers,
        SettingsStore.get().language
    ).bind { channel, operations, appMessengers, language ->
        val hasMultiOperation = (operations?.values?.size ?: 0) > 1
        // The operation flagged as default; null when operations is null or none is flagged.
        val operation = operations?.let { it.values.firstOrNull { operation -> operation.defaultOperation == true } }
        // Example: one default operation with inOperation false but awayOption "active" passes,
        // and two operations of any state pass; hasMainChat true blocks every case.
        if (!hasMainChat
            && channel != null
            && channel.hideAppMessenger != true
            && (hasMultiOperation || operation?.inOperation == true || operation?.awayOption == "active")
        ) {
            val messengers = appMessengers
                ?.map { messenger -> messenger.setTitle(language) }
                ?: emptyList()
            val phoneContact = channel.phoneNumber
                ?.takeIf { canCall }
                ?.let(::PhoneContact)

            messengers.plusIfNotNull(phoneContact).also(action)
        } else {
            action(emptyList())
        }
    }

    fun setHasMainChat(hasMainChat: Boolean) {
        this.hasMainChat = hasMainChat
        // The field is written before revoke() so that whatever the binder does next reads the new
        // value.
        binder.revoke()
    }

    override fun unbind() {
        binder.unbind()
    }
}
