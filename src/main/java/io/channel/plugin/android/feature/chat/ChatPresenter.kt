package io.channel.plugin.android.feature.chat

import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem
import com.dordavel.channel.plugin.android.enumerate.SendingState
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.repo.UserRepo
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.store.UserStore

import io.channel.plugin.android.base.presenter.BasePresenter

/**
 * The chat screen's presenter: keeps the rows the chat shows besides the server's messages
 * (messages being sent, language change notes...) and hands every change of the rows to the
 * view, ordered by their keys.
 */
class ChatPresenter(private val onItemsChange: (List<MessageItem>) -> Unit) : BasePresenter() {
    private val items = LinkedHashMap<String, MessageItem>()

    private fun put(item: MessageItem) {
        items[item.secondaryKey] = item
        publish()
    }

    private fun remove(item: MessageItem) {
        if (items.remove(item.secondaryKey) != null) publish()
    }

    private fun publish() {
        onItemsChange(items.values.sortedWith(compareBy<MessageItem> { it.primaryKey }.thenBy { it.secondaryKey }))
    }

    /** The chat shown; null until the first message of a new chat opened one. */
    var chatId: String? = null
        private set

    /** Told the id of the chat the first message opened. */
    var onChatCreate: ((String) -> Unit)? = null

    /** Shows the chat: its messages from the server (none for a new chat). */
    fun init(chatId: String?) {
        this.chatId = chatId ?: return
        Api.getMessages(chatId)
            .call { repo -> repo.messages.orEmpty().forEach { putMessage(it) } }
            .bind(this)
    }

    /**
     * Sends the text: its row shows while it is sent; a new chat is opened first. The server's
     * message replaces the row; a failed send leaves the row as failed.
     */
    fun sendText(text: String, page: String?) {
        val item = SendTextItem(chatId, page, text)
        put(item)
        val id = chatId
        if (id != null) {
            send(id, item)
            return
        }
        Api.createUserChat()
            .onError { fail(item) }
            .call { chat ->
                chatId = chat.id
                onChatCreate?.invoke(chat.id)
                send(chat.id, item)
            }
            .bind(this)
    }

    private fun send(chatId: String, item: SendTextItem) {
        Api.sendMessage(chatId, item.text)
            .onError { fail(item) }
            .onComplete { d(this, item) }
            .call { putMessage(it) }
            .bind(this)
    }

    private fun fail(item: SendTextItem) {
        put(item.recreateWithSendingStateOf(SendingState.FAIL))
    }

    private fun putMessage(message: Message) {
        put(ChatMessageItem(message))
    }

    companion object {
        /** The text was sent: its temporary row goes, the server's copy arrives as a message. */
        @JvmStatic
        fun d(presenter: ChatPresenter, item: SendTextItem) {
            presenter.remove(item)
        }

        /**
         * A request about a message failed (its row was taken out when it started): the message
         * is shown again.
         */
        @JvmStatic
        fun E(presenter: ChatPresenter, item: ChatMessageItem, error: RetrofitException) {
            presenter.put(item)
        }

        /**
         * The user's language was changed as the note proposed: the booted user is replaced by
         * the server's answer and the note goes.
         */
        @JvmStatic
        fun q(item: ChatLanguageChangeLogItem, presenter: ChatPresenter, repo: UserRepo) {
            repo.user?.let { UserStore.get().user.set(it) }
            presenter.remove(item)
        }
    }
}
