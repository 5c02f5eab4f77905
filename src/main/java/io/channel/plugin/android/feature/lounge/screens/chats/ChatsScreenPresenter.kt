/*
 * Drives the lounge's chat list. It binds user, default bot, socket and channel state plus bus
 * events, and fetches chats page by page. All of this goes into one ChatMessageItemsProducer,
 * whose every new item list comes back through handleItems to the adapter. init must run first. A
 * socket reaching READY starts a fresh fetch that resets the producer, and fetchNextChats follows
 * the cursor kept in next.
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapterContract
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.selector.ChannelOperationSelectorKt
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

internal class ChatsScreenPresenter(
    private val view: ChatsScreenContract.View,
    private val adapter: ChatsScreenAdapterContract.Model
) : BasePresenter(), ChatsScreenContract.Presenter {

    /**
     * Cursor for the next page, taken from the last response; null means no further page is known,
     * so fetchNextChats requests nothing.
     */
    private var next: String? = null

    /**
     * Built once per presenter; each item list it produces goes through handleItems to the
     * adapter.
     */
    private val producer: ChatMessageItemsProducer = ChatMessageItemsProducer(
        onItemsChange = { items -> handleItems(items) }
    )

    private fun onUserChange(user: User?) {
        // With no user, the unread count passed on is the fallback 0.
        view.onUnreadChange(user?.unread orElse 0)
    }

    private fun onDefaultBotIdChange(botId: String?) {
        producer.handleDefaultBotId(botId)
    }

    /**
     * Only READY acts, reloading chats from the first page; language is received but not used
     * here.
     */
    private fun onSocketStatusChange(status: SocketStatus?, language: Language?) {
        when (status) {
            SocketStatus.READY -> {
                fetchChats()
            }
            else -> {}
        }
    }

    private fun handleSocketEvent(event: Any) {
        when (event) {
            is UserChatSocketData -> {
                producer.handleUserChatSocketData(
                    userChat = event.userChat,
                    message = event.message,
                    manager = event.manager,
                    bot = event.bot
                )
            }
            is ChatSessionBus -> {
                if (event.removed) {
                    // A removal passes null in place of the session for that chat id.
                    producer.handleSession(event.session.chatId, null)
                } else {
                    producer.handleSession(event.session.chatId, event.session)
                }
            }
            is Message -> {
                producer.handleMessage(event)
            }
            is Manager -> {
                producer.handleManager(event)
            }
            is Bot -> {
                producer.handleBot(event)
            }
            is Channel -> {
                producer.handleChannel(event)
            }
        }
    }

    private fun onFetchChatsError(error: RetrofitException) {
        // A first-page failure and a next-page failure both replace the list's load state with the
        // error.
        view.setLoadState(ErrorState(error))
    }

    private fun onFetchChatsResponse(repo: UserChatsRepo) {
        handleResponse(repo)
    }

    private fun onFetchNextChatsError(error: RetrofitException) {
        view.setLoadState(ErrorState(error))
    }

    private fun onFetchNextChatsResponse(repo: UserChatsRepo) {
        handleResponse(repo)
    }

    private fun onLeaveChat(chatId: String) {
        producer.handleUserChatDelete(chatId)
    }

    /** The server read every chat: the user's counts are none, and the lounge's screens load the chats' new state. */
    private fun onReadAllDone() {
        view.onReadingChange(isLoading = false)
        UserStore.get().setCounts(0, 0)
        view.refreshLoungeData()
    }

    private fun handleItems(items: List<ChatMessageContentItem>) {
        // Read before setItems, so the position the user had before the change decides whether to
        // scroll back to the top once the adapter finishes.
        val isOnTop: Boolean = view.isScrollOnTop()
        adapter.setItems(items) {
            view.setLoadState(IdleState(isEmpty = items.isEmpty()))
            if (isOnTop) {
                view.scrollToTop()
            }
        }
    }

    private fun handleResponse(repo: UserChatsRepo) {
        // Stored before the producer runs; a null next from the server ends paging.
        next = repo.next

        // Missing lists become empty, so a response without bots, for example, still reaches the
        // producer.
        producer.handleResponse(
            userChats = repo.userChats.orEmpty(),
            sessions = repo.sessions.orEmpty(),
            messages = repo.messages.orEmpty(),
            managers = repo.managers.orEmpty(),
            bots = repo.bots.orEmpty()
        )
    }

    // region Presenter overrides --------------------------------------------------------------------------------------
    override fun fetchChats() {
        view.setLoadState(LoadingState)
        // Clearing the cursor and the producer makes this a full reload: items from earlier pages
        // are dropped before the first page arrives.
        next = null
        producer.reset()

        // Newest first ("DESC"), no cursor, 50 chats per page; it binds under FETCH_USER_CHATS so
        // that fetchNextChats can see it running.
        Api.getUserChats("DESC", null, 50)
            .onError { error -> onFetchChatsError(error) }
            .call { onFetchChatsResponse(it) }
            .bind(this, BindAction.FETCH_USER_CHATS)
    }

    override fun fetchNextChats() {
        // Both fetches bind under FETCH_USER_CHATS, so while either is running a next-page request
        // is skipped.
        if (isRunning(BindAction.FETCH_USER_CHATS)) {
            return
        }

        // With next null (no response yet, or the last page reached), nothing is requested.
        next?.also {
            Api.getUserChats("DESC", it, 50)
                .onError { error -> onFetchNextChatsError(error) }
                .call { response -> onFetchNextChatsResponse(response) }
                .bind(this, BindAction.FETCH_USER_CHATS)
        }
    }

    override fun init() {
        // Loading shows until the first fetch, which starts only once the socket binding reports
        // READY.
        view.setLoadState(LoadingState)

        Binder1(UserStore.get().user)
            .bind { onUserChange(it) }
            .bind(this, BindAction.BIND_USER)

        Binder1(BotStore.get().defaultBotId)
            .bind { onDefaultBotIdChange(it) }
            .bind(this, BindAction.BIND_BOT)

        Binder2(SocketStore.get().socketState, SettingsStore.get().language)
            .bind { status, language -> onSocketStatusChange(status, language) }
            .bind(this, BindAction.BIND_SOCKET_STATE)

        // Bus events of the handled types reach the producer; events of other types fall through
        // handleSocketEvent unused.
        RxBus.bind(
            { event -> handleSocketEvent(event) },
            this@ChatsScreenPresenter,
            BindAction.BIND_SOCKET
        )

        // Only the first flag is used; it shows or hides the new-chat button.
        ChannelOperationSelectorKt.bindAllowNewChat { allowNewChat, _ ->
            view.setNewChatButtonVisibility(allowNewChat)
        }.bind(this)
    }

    override fun leaveChat(chatId: String) {
        // The chat is removed locally only in the call's callback, not before the request is made.
        Api.leaveUserChat(chatId)
            .callWithoutResult { onLeaveChat(chatId) }
            .bind(this)
    }

    override fun readAll() {
        // Skipped while a read-all is still running, so a double tap sends one request.
        if (isRunning(BindAction.READ_CHATS)) {
            return
        }

        view.onReadingChange(isLoading = true)

        Api.readAll()
            .onComplete { onReadAllDone() }
            .call()
            .bind(this, BindAction.READ_CHATS)
    }

    // endregion Presenter overrides -----------------------------------------------------------------------------------

    companion object {
        /** The server let the user leave the chat: it leaves the list. */
        @JvmStatic
        fun dropLeftChat(presenter: ChatsScreenPresenter, chatId: String) {
            // Same path as a local leave: the producer deletes the chat, and handleItems
            // republishes the list.
            presenter.onLeaveChat(chatId)
        }
    }
}
