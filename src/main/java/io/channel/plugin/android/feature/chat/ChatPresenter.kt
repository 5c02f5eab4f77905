package io.channel.plugin.android.feature.chat

import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem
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
