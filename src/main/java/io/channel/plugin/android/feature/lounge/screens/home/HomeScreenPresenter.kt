/*
 * Turns the lounge data the lounge activity hands over into home screen states, and runs the
 * home's actions against the chat server. updateLoungeDataState feeds chats into a
 * ChatMessageItemsProducer, whose callback splits them into a main chat and unread chats and tells
 * AppMessengerBinder whether a main chat exists; the binder in turn reports contacts. App widgets,
 * app commands and web module events all end in handleAppAction, which maps the server's answer
 * through toActionResult to a web page, a web module, a close or an error. appTokens is the one
 * piece of shared state: web module events write it and toActionResult reads it.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserChatStore
import com.dordavel.channel.plugin.android.store.UserStore

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.plugin.android.feature.chat.model.WamDataRequestBody
import io.channel.plugin.android.feature.lounge.screens.home.binder.AppMessengerBinder
import io.channel.plugin.android.model.response.AppActionResponse
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.util.AppearanceProvider
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

/**
 * The lounge's home screen presenter: renders the lounge data the lounge loads (chats, app
 * widgets, media), the channel's contacts, and runs what the home's buttons ask (read all, leave a
 * chat, open an app messenger, run an app widget and the web modules it opens).
 */
internal class HomeScreenPresenter(
    private val view: HomeScreenContract.View,
    canCall: Boolean,
    private val appearanceProvider: AppearanceProvider,
) : BasePresenter(), HomeScreenContract.Presenter {

    /**
     * Contacts reach the view filtered to Contact instances; other items the binder reports are
     * dropped.
     */
    private val appMessengerBinder = AppMessengerBinder(canCall) { contacts ->
        view.onContactsChange(contacts.filterIsInstance<Contact>())
    }

    /**
     * Every change to the produced chat items comes back through onChatItemsChange.
     */
    private val producer = ChatMessageItemsProducer(onItemsChange = ::onChatItemsChange)

    /** The web module session tokens of each app, as the app last handed them over. */
    private val appTokens = HashMap<String, Pair<String, String>>()

    /**
     * Read from the store on every use; when it is null, the methods that need it return without
     * doing anything.
     */
    private val channelId: String?
        get() = ChannelStore.get().channelState.get()?.id

    override fun init() {
        // Loading until the lounge hands its data over through updateLoungeDataState.
        view.onHomeStateChange(LoadingState)
        appMessengerBinder.bind(this)
    }

    override fun updateLoungeDataState(state: LoungeBundleState) {
        when (state) {
            is LoungeBundleState.Loading -> view.onHomeStateChange(LoadingState)
            is LoungeBundleState.Error -> view.onHomeStateChange(ErrorState(state.error))
            is LoungeBundleState.Idle -> {
                // Reset first so chat items from an earlier Idle state don't mix with this one.
                producer.reset()
                producer.handleResponse(
                    userChats = state.userChats,
                    sessions = state.sessions,
                    messages = state.messages,
                    managers = state.managers,
                    bots = state.bots,
                )
                view.onAppWidgetStateChange(state.appWidgetInstallations)
                // Each media type is fetched on its own, and every fetch reports through the same
                // media state callback.
                state.loungeMediaTypes.forEach(::fetchLoungeMediaData)
                // Home turns Idle once the media fetches have started, not when they finish,
                // because media has its own loading state.
                view.onHomeStateChange(IdleState(Unit))
            }
        }
    }

    /**
     * The newest chat the user can still write in is the main chat; the other chats with unread
     * messages stack under it. The channel's messengers show only while there is no main chat.
     */
    private fun onChatItemsChange(items: List<ChatMessageContentItem>) {
        // The first item that is not closed wins, so the list order decides. For items [closed A,
        // open B, open C with badge, closed D with badge], B is the main chat and C and D are
        // unread.
        val mainChatItem = items.firstOrNull { it.userChat.state != "closed" }
        // Compared by identity, so the main chat never also shows as unread, even with a badge.
        val unreadChatItems = items.filter { it !== mainChatItem && it.badgeItem != null }
        appMessengerBinder.setHasMainChat(mainChatItem != null)
        view.onChatsChange(mainChatItem, unreadChatItems)
    }

    override fun fetchLoungeMediaData(type: String) {
        // Without a channel the media state is left as it was.
        val channelId = channelId ?: return
        view.onLoungeMediaStateChange(LoadingState)
        Api.getLoungeMedia(channelId, type)
            .onError { view.onLoungeMediaStateChange(ErrorState(it)) }
            .call { response ->
                val media: List<LoungeMedia> = listOfNotNull(response.instagram)
                view.onLoungeMediaStateChange(IdleState(media, isEmpty = media.isEmpty()))
            }
            .bind(this)
    }

    override fun fetchConnect(appMessengerName: String) {
        val channelId = channelId ?: return
        // Fetch failures show as an action error, like widget and command failures.
        Api.getAppMessengerUri(channelId, appMessengerName)
            .onError { view.onActionErrorHandled(ActionHandlerErrorType.Exception(it)) }
            .call { view.onConnectFetch(it.uri) }
            .bind(this)
    }

    override fun readAll() {
        // Taps while a read-all request runs are ignored.
        if (isRunning(BindAction.READ_CHATS)) {
            return
        }
        view.onReadingChange(true)
        // The request is bound under READ_CHATS, which is what isRunning checks above.
        Api.readAll()
            .onComplete {
                view.onReadingChange(false)
                // Unread counts are zeroed here directly, not taken from the refreshed lounge
                // data.
                UserStore.get().setCounts(0, 0)
                // The chats' new state comes with the lounge's data.
                view.refreshLoungeData()
            }
            .onError { view.onReadingChange(false) }
            .call()
            .bind(this, BindAction.READ_CHATS)
    }

    override fun leaveChat(chatId: String) {
        // The chat leaves the home only after the server let the user leave it.
        Api.leaveUserChat(chatId)
            .callWithoutResult {
                // The chat is removed from the store and from the producer's items; no lounge
                // reload is requested.
                removeLeftChat(this, chatId)
                producer.handleUserChatDelete(chatId)
            }
            .bind(this)
    }

    override fun triggerAppWidget(channelId: String, appWidgetId: String) {
        // Uses the channel id passed in, not the one in the store.
        Api.triggerAppWidget(channelId, appWidgetId)
            .onError { view.onActionErrorHandled(ActionHandlerErrorType.Exception(it)) }
            .call { handleAppAction(channelId, it) }
            .bind(this)
    }

    override fun handleWamEvent(event: WamEvent, appId: String) {
        when (event) {
            is WamEvent.Close -> {
                // The view closes the module before any follow-up command runs; a nested Close is
                // handled the same way and closes again.
                view.onWamCloseHandled()
                // A web module may close with the command to run next.
                event.attributes.wamEvent?.let { handleWamEvent(it, appId) }
            }
            is WamEvent.Command -> {
                // The command call itself doesn't need the channel, but handleAppAction does, so
                // with no channel the event is dropped.
                val channelId = channelId ?: return
                // Missing params are sent empty.
                Api.runAppCommand(event.attributes.appId, event.attributes.name, event.attributes.params.orEmpty())
                    .onError { view.onActionErrorHandled(ActionHandlerErrorType.Exception(it)) }
                    .call { handleAppAction(channelId, it) }
                    .bind(this)
            }
            is WamEvent.AuthTokenUpdated -> {
                // A later event for the same app replaces both tokens; toActionResult reads them
                // for that app's next module.
                appTokens[appId] = event.attributes.accessToken to event.attributes.refreshToken
            }
        }
    }

    /** Opens what an app widget or command answered: a web page or the app's web module. */
    private fun handleAppAction(channelId: String, response: AppActionResponse) {
        when (val result = toActionResult(channelId, response)) {
            is ActionHandledResult.Success.Web -> view.onWebActionHandled(result.url)
            is ActionHandledResult.Success.Wam -> view.onWamActionHandled(result)
            is ActionHandledResult.Fail.Error -> view.onActionErrorHandled(result.type)
            is ActionHandledResult.Close -> view.onWamCloseHandled()
        }
    }

    private fun toActionResult(channelId: String, response: AppActionResponse): ActionHandledResult {
        val url = response.url
        val appId = response.appId
        val wamId = response.wamId
        val wamName = response.wamName
        // Cases are tried in order. A known type whose required fields are missing, or any other
        // type, falls through to the NotSupportedVersion error; for example, a web answer without
        // a url becomes that error.
        return when {
            response.type == "web" && url != null -> ActionHandledResult.Success.Web(url)
            response.type == "wam" && appId != null && wamId != null && wamName != null -> {
                // Tokens the module handed over since win over the ones in the answer.
                val tokens = appTokens[appId]
                    ?: ((response.accessToken ?: "") to (response.refreshToken ?: ""))
                ActionHandledResult.Success.Wam(
                    appId = appId,
                    wamId = wamId,
                    wamDataRequestBody = WamDataRequestBody(
                        wamArgs = response.wamArgs.orEmpty(),
                        agentArgs = WamDataRequestBody.AgentArgs(
                            wamId = wamId,
                            language = SettingsStore.get().language.get()?.code ?: "ko",
                            appearance = appearanceProvider.appearance,
                        ),
                        primitive = WamDataRequestBody.Primitive(
                            wamName = wamName,
                            channelId = channelId,
                            appId = appId,
                            accessToken = tokens.first,
                            refreshToken = tokens.second,
                        ),
                    ),
                )
            }
            // A close answer needs only the module id.
            response.type == "close" && wamId != null -> ActionHandledResult.Close(wamId)
            else -> ActionHandledResult.Fail.Error(ActionHandlerErrorType.NotSupportedVersion)
        }
    }

    companion object {
        /**
         * The server let the user leave the chat: the chat leaves the store, so the home screen's
         * chat cards drop it.
         */
        @JvmStatic
        fun removeLeftChat(presenter: HomeScreenPresenter, chatId: String) {
            UserChatStore.get().userChats.removeByKey(chatId)
        }
    }
}
