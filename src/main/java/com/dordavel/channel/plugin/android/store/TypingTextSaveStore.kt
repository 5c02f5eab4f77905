/*
 * Three separate maps keyed by chat id, so a chat may have saved text without a saved mode or
 * command; reset clears all three, dropping every draft.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.EntityMapState

import io.channel.plugin.android.feature.chat.enumerate.InputMode
import io.channel.plugin.android.model.SavedCommand

import unnamed.IdItem

/** The drafts of the chats' inputs, by chat id: the typed text, the input mode it was typed in and the command being typed. */
class TypingTextSaveStore : Store() {
    /**
     * The text is nullable, so an entry can exist with no text saved.
     */
    val savedTexts = EntityMapState<IdItem<String?>>()
    val savedInputModes = EntityMapState<IdItem<InputMode>>()
    val savedCommands = EntityMapState<IdItem<SavedCommand>>()

    override fun reset() {
        savedTexts.clear()
        savedInputModes.clear()
        savedCommands.clear()
    }

    companion object {
        @JvmStatic
        fun get(): TypingTextSaveStore = getInstance(TypingTextSaveStore::class.java)
    }
}
