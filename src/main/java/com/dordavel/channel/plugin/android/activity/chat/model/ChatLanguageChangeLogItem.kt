/*
 * Builds a chat entry logging a language change, with current and proposed languages, a confirm
 * flag and the offered languages.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.Message

data class ChatLanguageChangeLogItem(
    private val originMessage: Message,
    val actualCurrentLanguageName: String,
    val actualCurrentLanguageCode: String,
    val expectedChangeLanguageCode: String,
    val expectedChangeLanguageName: String,
    val isConfirm: Boolean,
    val availableLanguages: List<Language>,
) : MessageItem {
    /**
     * One above the source message's createdAt (1000 gives 1001), so it sorts right next to that
     * message.
     */
    override val primaryKey: Long
        get() = originMessage.createdAt + 1
    override val secondaryKey: String
        get() = MessageType.LANGUAGE_CHANGE_LOG.name
    override val type: MessageType
        get() = MessageType.LANGUAGE_CHANGE_LOG

}
