/*
 * Decides whether the chat input is writable and reports the answer to an Action1 callback.
 */
package com.dordavel.channel.plugin.android.activity.chat.binder

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat

import io.channel.plugin.android.model.api.WorkflowEntry

import rx.functions.Action1

/** Tells the chat screen whether the user can write in the chat. */
class ChatInteractionBinder(val chatId: String?) {

    companion object {
        /**
         * The chat, its messages or the workflow it starts with changed. The user can write
         * unless the chat is closed, or no chat exists yet and the workflow's bot leads the
         * start (it has a bot and runs no AI answer).
         */
        @JvmStatic
        fun emitCanWrite(
            binder: ChatInteractionBinder,
            action: Action1<Boolean>,
            userChats: Map<String, UserChat>,
            messages: Map<String, Message>,
            workflowEntry: WorkflowEntry?,
            workflowEntryId: Long?,
        ) {
            // A chat id the map lacks counts as no chat, just like a null id, so a bot-led
            // workflow can still block writing.
            val userChat = binder.chatId?.let { userChats[it] }
            val closed = userChat?.state == "closed"
            val ledByBot = userChat == null && workflowEntry != null && workflowEntry.bot != null && !workflowEntry.useAlf
            // With no chat and a workflow that has a bot and useAlf false, the result is false;
            // the same workflow with useAlf true gives true; a closed chat gives false whatever
            // the workflow.
            action.call(!closed && !ledByBot)
        }
    }
}
