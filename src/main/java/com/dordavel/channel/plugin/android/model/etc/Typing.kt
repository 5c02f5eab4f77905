/*
 * A typing event value, plus a @JvmStatic factory that Java code can call as Typing.create.
 */
package com.dordavel.channel.plugin.android.model.etc

/** A typing event of the user in a chat: action "start" or "stop". */
data class Typing(val action: String, val chatId: String?) {
    companion object {
        @JvmStatic
        fun create(action: String, chatId: String?): Typing = Typing(action, chatId)
    }
}
