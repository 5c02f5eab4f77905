/*
 * One shared instance from get holds the chat list state; a session is linked to its chat only
 * through its chatId, not by sharing a map.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.enumerate.FetchState
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.EntityMapState
import com.dordavel.channel.plugin.android.store.state.State

/** The user's chats and their reading sessions, the next page's cursor and the list's fetch state (LOADING until a fetch ends, also after a reset). */
class UserChatStore : Store() {
    val userChats: EntityMapState<UserChat> = EntityMapState()
    val sessions: EntityMapState<Session> = EntityMapState()
    /**
     * reset clears it, so no page cursor from an earlier boot is reused.
     */
    val next: State<String> = State()
    val userChatsFetchState: State<FetchState> = State(FetchState.LOADING)

    /**
     * Clears all four together so the list, its sessions, cursor and fetch state never mix two
     * boots.
     */
    override fun reset() {
        userChats.clear()
        sessions.clear()
        next.reset()
        userChatsFetchState.reset()
    }

    companion object {
        @JvmStatic
        fun get(): UserChatStore = getInstance(UserChatStore::class.java)
    }
}
