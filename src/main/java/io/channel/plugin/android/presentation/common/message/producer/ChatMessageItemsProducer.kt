/*
 * Keeps an in-memory cache of user chats, sessions, messages, managers and bots, filled from bulk
 * responses and socket events, and turns it into chat preview items. Every public handler first
 * writes to its maps and then calls resolveItems, which rebuilds the whole list from scratch and
 * passes it to onItemsChange. Only chats that have both a session and a user chat in the cache
 * produce an item. Sender profiles are looked up in the local maps first and then in the shared
 * stores, and the list is sorted newest updatedAt first.
 */
package io.channel.plugin.android.presentation.common.message.producer

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore

import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem

internal class ChatMessageItemsProducer(
    private val onItemsChange: (List<ChatMessageContentItem>) -> Unit
) {

    private val userChats = HashMap<String, UserChat>()
    /**
     * Sessions are keyed by the chat id wrapped in UserChatIdKey, so the map holds at most one
     * session per chat.
     */
    private val sessions = HashMap<UserChatIdKey, Session>()
    private val messages = HashMap<String, Message>()
    private val managers = HashMap<String, Manager>()
    private val bots = HashMap<String, Bot>()

    private var channel: Channel? = null

    private var defaultBotId: String? = null

    /**
     * Remembers the last front message seen for each chat; reset does not clear it, so it is kept
     * across resets.
     */
    private val cachedFrontMessages = HashMap<UserChatIdKey, Message>()

    fun handleResponse(
        userChats: List<UserChat>,
        sessions: List<Session>,
        messages: List<Message>,
        managers: List<Manager>,
        bots: List<Bot>,
    ) {
        // Managers and bots also go into the shared stores, which resolveItems falls back to when
        // a local map has no entry.
        ManagerStore.get().managers.add(managers)
        BotStore.get().bots.add(bots)

        // associateBy keeps the last element for a repeated id, and putAll replaces any cached
        // entry with the same key.
        this.userChats.putAll(userChats.associateBy { it.id })
        this.sessions.putAll(sessions.associateBy { UserChatIdKey(it.chatId) })
        this.messages.putAll(messages.associateBy { it.id })
        this.managers.putAll(managers.associateBy { it.id })
        this.bots.putAll(bots.associateBy { it.id })

        resolveItems()
    }

    /**
     * Does not call onItemsChange, so the list is only rebuilt on the next handler call;
     * defaultBotId and cachedFrontMessages are kept.
     */
    fun reset() {
        this.userChats.clear()
        this.sessions.clear()
        this.messages.clear()
        this.managers.clear()
        this.bots.clear()
        this.channel = null
    }

    fun handleUserChatSocketData(
        userChat: UserChat,
        message: Message?,
        manager: Manager?,
        bot: Bot?,
    ) {
        userChats[userChat.id] = userChat
        message?.let { messages[message.id] = it }
        manager?.let { managers[manager.id] = it }
        bot?.let { bots[bot.id] = it }

        resolveItems()
    }

    fun handleUserSocketData(
        userChat: UserChat,
        session: Session?,
        message: Message?,
        manager: Manager?,
        bot: Bot?,
    ) {
        userChats[userChat.id] = userChat
        session?.let { sessions[UserChatIdKey(it.chatId)] = it }
        message?.let { messages[it.id] = it }
        manager?.let { managers[it.id] = it }
        bot?.let { bots[it.id] = it }

        resolveItems()
    }

    /**
     * Removing the session is what drops the chat from the output, because resolveItems iterates
     * sessions.
     */
    fun handleUserChatDelete(chatId: String) {
        userChats.remove(chatId)
        sessions.remove(UserChatIdKey(chatId))

        resolveItems()
    }

    /**
     * A null session removes the chat's row on the next resolve, even though its user chat stays
     * cached.
     */
    fun handleSession(chatId: String, session: Session?) {
        val userChatIdKey = UserChatIdKey(chatId)
        if (session != null) {
            sessions[userChatIdKey] = session
        } else {
            sessions.remove(userChatIdKey)
        }

        resolveItems()
    }

    fun handleMessage(message: Message) {
        messages[message.id] = message
        resolveItems()
    }

    fun handleManager(manager: Manager) {
        managers[manager.id] = manager
        resolveItems()
    }

    fun handleBot(bot: Bot) {
        bots[bot.id] = bot
        resolveItems()
    }

    fun handleChannel(channel: Channel) {
        this.channel = channel
        resolveItems()
    }

    fun handleDefaultBotId(defaultBotId: String?) {
        this.defaultBotId = defaultBotId
        resolveItems()
    }

    private fun resolveItems() {
        // A session whose user chat is not cached yields no item.
        val items = sessions.values.mapNotNull { session ->
            val chatId = session.chatId
            val userChatIdKey = UserChatIdKey(chatId)
            val userChat = userChats[session.chatId] ?: return@mapNotNull null

            val manager = userChat.assigneeId?.let { assigneeId ->
                managers[assigneeId]
                    ?: ManagerStore.get().managers.get(assigneeId)
            }

            // Falls back to the last known front message when the current one is not loaded
            val message = messages[userChat.frontMessageId]?.also {
                cachedFrontMessages[userChatIdKey] = it
            } ?: cachedFrontMessages[userChatIdKey]

            // A bot profile comes only from a message whose personType is "bot"; a null personId
            // becomes "" for the local map lookup.
            val bot = message?.let {
                if (it.personType == "bot") it else null
            }?.let { botMessage ->
                bots[botMessage.personId.orEmpty()]
                    ?: BotStore.get().bots.get(botMessage.personId)
            }

            val defaultBot = defaultBotId?.let { id ->
                bots[id] ?: BotStore.get().bots.get(id)
            }

            val channel = this.channel ?: ChannelStore.get().channelState.get()
            // Priority: channel for a manager shown as the channel, then the manager, then the
            // message's bot, the default bot, and finally the channel.
            val profileEntity: ProfileEntity? = when {
                manager?.displayAsChannel == true && channel != null -> channel
                manager != null -> manager
                else -> bot ?: defaultBot ?: channel
            }

            // Alert outranks unread, so alert 2 with unread 5 gives Alert(2), and both at 0 give
            // no badge.
            val badgeItem: BadgeItem? = when {
                session.alert > 0 -> BadgeItem.Alert(alert = session.alert)
                session.unread > 0 -> BadgeItem.Unread(unread = session.unread)
                else -> null
            }

            // True only when the chosen profile is a Bot whose isAi is true; a manager or channel
            // profile gives false.
            val isBot = (profileEntity as? Bot).let { it?.isAi == true }

            // A missing updatedAt becomes 0L, which places that chat after all dated chats in the
            // descending sort.
            ChatMessageContentItem(
                avatarUrl = profileEntity?.avatarUrl,
                name = profileEntity?.name,
                updatedAt = userChat.updatedAt.orElse(0L),
                userChat = userChat,
                message = message,
                isAi = isBot,
                badgeItem = badgeItem,
            )
        }.sortedWith { itemA, itemB -> itemB.updatedAt.compareTo(itemA.updatedAt) }

        onItemsChange(items)
    }

    @JvmInline
    value class UserChatIdKey(val id: String)
}
