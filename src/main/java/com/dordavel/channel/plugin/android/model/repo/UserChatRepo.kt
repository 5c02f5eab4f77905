/*
 * Carries one chat's server answer and, through update, spreads it into the user chat, session,
 * manager and bot stores. update writes every field except message.
 */
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.UserChatStore

import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

/** One user chat with its session, last message and the people in it. */
data class UserChatRepo(
    val userChat: UserChat? = null,
    val session: Session? = null,
    val message: Message? = null,
    val managers: List<Manager>? = null,
    val bot: Bot? = null,
) : BaseRepo() {
    /** The chat and its session, managers and bot are kept in their stores. */
    override fun update() {
        // Each nullable field is passed as it is, null included, to its store's add.
        UserChatStore.get().userChats.add(userChat)
        UserChatStore.get().sessions.add(session)
        ManagerStore.get().managers.add(managers)
        BotStore.get().bots.add(bot)
    }
}
