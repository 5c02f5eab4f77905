/*
 * Collects the plugin's chat-server requests. Every function wraps one ApiService call in a lambda
 * handed to ApiCall, so the network is touched only when that ApiCall is run, and
 * availableLanguages builds a fresh ApiCall on each read. Some functions shape the request or the
 * answer: sendMessage puts the text under the body key plainText, getOperationsAndOperators hands
 * ApiCall two requests, and getLoungeBundle maps the bundle's lounge, chats and main chat into a
 * LoungeBundleState.Idle. Separately, start and isRunning share the running map, so a caller can
 * note a started request's Binder under an ActionType and later check whether it is still active.
 */
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.network.ApiCall

import io.channel.plugin.android.model.response.OperatorsResponse
import io.channel.plugin.android.network.ApiService

/** The plugin's chat server requests, each made when its call is called. */
object Api {

    /**
     * Holds at most one request per ActionType, because start replaces any earlier entry under the
     * same type. Nothing here removes entries, so a finished request stays until replaced, and
     * isRunning then depends on its isActive.
     */
    private val running = HashMap<ActionType, Binder>()

    /** Whether the request started under this type is still running. */
    @JvmStatic
    fun isRunning(type: ActionType): Boolean = running[type]?.isActive == true

    /** Keeps a started request under its type (see isRunning); it returns the request. */
    @JvmStatic
    fun start(type: ActionType, request: Binder): Binder {
        // Storing before returning means isRunning answers true as soon as the Binder is handed
        // over, provided it reports isActive. A type with no entry, or one whose Binder is no
        // longer active, answers false.
        running[type] = request
        // Returning the same Binder lets a caller register the request and keep it in one
        // expression, for example to unbind it later.
        return request
    }

    /** A page of the user's chats (sortOrder "DESC" = newest first), from the since cursor on. */
    @JvmStatic
    fun getUserChats(sortOrder: String, since: String?, limit: Int): ApiCall<UserChatsRepo> =
        ApiCall { ApiService.userChatApi.getUserChats(sortOrder, since, limit) }

    /** One chat of the user (kept in the stores), however the chat screen was opened. */
    @JvmStatic
    fun getUserChat(chatId: String): ApiCall<UserChatRepo> =
        ApiCall { ApiService.userChatApi.getUserChat(chatId) }

    /** Changes fields of the booted user; answers the user as the server now holds it. */
    @JvmStatic
    fun updateUser(fields: Map<String, Any>): ApiCall<User> =
        ApiCall { ApiService.userApi.updateUser(fields) }

    /** Leaves the user's chat; the chat is closed and no longer listed. */
    @JvmStatic
    fun leaveUserChat(chatId: String): ApiCall<Unit> =
        ApiCall { ApiService.userChatApi.leaveUserChat(chatId) }

    /** Marks every chat of the user as read. */
    @JvmStatic
    fun readAll(): ApiCall<Unit> =
        ApiCall { ApiService.userChatApi.readAll() }

    /** The languages the chat can be held in (for the settings' language row and selector). */
    @JvmStatic
    val availableLanguages: ApiCall<List<Language>>
        get() = ApiCall { ApiService.languageApi.getLanguages() }

    /** Opens a new chat of the user (a chat starts with its first message). */
    @JvmStatic
    fun createUserChat(): ApiCall<UserChat> =
        ApiCall { ApiService.messageApi.createUserChat() }

    /** The messages of the user's chat. */
    @JvmStatic
    fun getMessages(chatId: String): ApiCall<MessagesRepo> =
        ApiCall { ApiService.messageApi.getMessages(chatId) }

    /** One message of the user's chat. */
    @JvmStatic
    fun getMessage(chatId: String, messageId: String): ApiCall<Message> =
        ApiCall { ApiService.messageApi.getMessage(chatId, messageId) }

    /** Sends the user's text into the chat; answers the message the server stored. */
    @JvmStatic
    fun sendMessage(chatId: String, plainText: String): ApiCall<Message> =
        ApiCall { ApiService.messageApi.sendMessage(chatId, mapOf("plainText" to plainText)) }

    /** The channel's lounge media of one type. */
    @JvmStatic
    internal fun getLoungeMedia(channelId: String, type: String): ApiCall<io.channel.plugin.android.model.response.LoungeMediaResponse> =
        ApiCall { ApiService.appApi.getLoungeMedia(channelId, type) }

    /** Where the user's chat with the channel in the named app messenger opens. */
    @JvmStatic
    internal fun getAppMessengerUri(channelId: String, name: String): ApiCall<io.channel.plugin.android.model.response.AppMessengerUriResponse> =
        ApiCall { ApiService.appApi.getAppMessengerUri(channelId, name) }

    /** Runs an app widget; answers what to open. */
    @JvmStatic
    internal fun triggerAppWidget(channelId: String, appWidgetId: String): ApiCall<io.channel.plugin.android.model.response.AppActionResponse> =
        ApiCall { ApiService.appApi.triggerAppWidget(channelId, appWidgetId) }

    /** Runs an app's command; answers what to open next. */
    @JvmStatic
    internal fun runAppCommand(appId: String, name: String, params: Map<String, String>): ApiCall<io.channel.plugin.android.model.response.AppActionResponse> =
        ApiCall { ApiService.appApi.runAppCommand(appId, name, params) }
    /**
     * The channel's operations (hours, whether it operates now) and its managers on duty; the
     * answers are kept in the operation and manager stores.
     */
    @JvmStatic
    fun getOperationsAndOperators(channelId: String): ApiCall<OperatorsResponse> =
        ApiCall({ ApiService.channelApi.getChannelOperations(channelId) }) { ApiService.channelApi.getOperators(channelId) }

    /** What the lounge shows (its data, the user's chats and main chat) as one Idle state. */
    @JvmStatic
    internal fun getLoungeBundle(channelId: String, page: String?, mainChatId: String?): ApiCall<LoungeBundleState> =
        ApiCall { ApiService.channelApi.getLoungeBundle(channelId, page, mainChatId) }
            .map { LoungeBundleState.Idle.newInstance(it.lounge, it.userChats, it.userChat) }
    /** Marks the user's chat as read. */
    @JvmStatic
    fun read2(chatId: String): ApiCall<Unit> =
        ApiCall { ApiService.popupApi.read(chatId) }

    /** Records a marketing popup's view or click (with the chat it came in and the link tapped). */
    @JvmStatic
    fun sendMarketingEvent(type: String, id: String, event: String, chatId: String?, url: String?): ApiCall<Unit> =
        ApiCall {
            // The extra fields are built only from the non-null arguments, because listOfNotNull
            // drops a pair whose value was null. So chatId "c1" with url null sends {chatId=c1},
            // and both null send an empty map. The type, id and event arguments pass through
            // unchanged.
            ApiService.popupApi.sendMarketingEvent(
                type, id, event, listOfNotNull(chatId?.let { "chatId" to it }, url?.let { "url" to it }).toMap(),
            )
        }
}
