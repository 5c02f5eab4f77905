/*
 * Shared instance from get; reset clears both the bot map and the default id, so no bot from an
 * earlier boot stays.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.EntityMapState
import com.dordavel.channel.plugin.android.store.state.State

import io.channel.plugin.android.model.api.Bot

/** The channel's bots by id and the id of the one that greets in new chats. */
class BotStore : Store() {
    val bots: EntityMapState<Bot> = EntityMapState()
    val defaultBotId: State<String> = State()

    override fun reset() {
        bots.clear()
        defaultBotId.reset()
    }

    companion object {
        @JvmStatic
        fun get(): BotStore = getInstance(BotStore::class.java)
    }
}
