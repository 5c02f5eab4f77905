/*
 * Presenter of the chat screen. It keeps a map of extra rows keyed by secondaryKey: texts being
 * sent, fetched messages, the handling buttons row and a language note. Every put or remove
 * republishes the whole list through onItemsChange. Sending a text and running a command share one
 * path for a chat that does not exist yet: create it, record chatId, tell onUserChat, then
 * continue. The app command part keeps a CommandInputState and routes every change through
 * setCommandInputState, which informs the view, recomputes the overlay and asks for auto-complete
 * when needed.
 */
package io.channel.plugin.android.feature.chat

import com.dordavel.channel.plugin.android.action.UserChatAction
import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.HandlingButtonItem
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem
import com.dordavel.channel.plugin.android.enumerate.SendingState
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.model.repo.UserRepo
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.store.UserStore

import io.channel.plugin.android.base.presenter.BasePresenter
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatCommandInputActionListener
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnHandlingButtonActionListener
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore

import io.channel.plugin.android.feature.chat.command.input.CommandInputState
import io.channel.plugin.android.feature.chat.command.input.CommandParamState
import io.channel.plugin.android.feature.chat.command.input.CommandParamStateType
import io.channel.plugin.android.feature.chat.command.overlay.command_list.AppCommand
import io.channel.plugin.android.feature.chat.command.overlay.command_list.CommandOverlayPlugin
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.AutoCompleteArg
import io.channel.plugin.android.feature.chat.overlay.ChoicesState
import io.channel.plugin.android.feature.chat.overlay.OverlayState
import io.channel.plugin.android.feature.chat.overlay.ParameterDescriptionState
import io.channel.plugin.android.feature.chat.overlay.ParameterOverlayState
import io.channel.plugin.android.feature.chat.usecase.ActionHandler
import io.channel.plugin.android.model.api.Choice
import io.channel.plugin.android.model.api.Command
import io.channel.plugin.android.model.api.ParamDefinition
import io.channel.plugin.android.model.event.Trigger
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.model.request_body.CallCommandAutoCompleteRequestBody
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.selector.ChannelOperationSelectorKt
import io.channel.plugin.android.util.AppearanceProvider

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import unnamed.TextRange

/**
 * The chat screen's presenter: keeps the rows the chat shows besides the server's messages
 * (messages being sent, language change notes...) and hands every change of the rows to the
 * view, ordered by their keys.
 */
internal class ChatPresenter(private val onItemsChange: (List<MessageItem>) -> Unit) : BasePresenter(),
    ChatCommandInputActionListener, OnHandlingButtonActionListener {
    /**
     * Keyed by secondaryKey, so a row put again under the same key replaces the old one. The map's
     * insertion order is not what the view sees, because publish sorts.
     */
    private val items = LinkedHashMap<String, MessageItem>()

    private fun put(item: MessageItem) {
        // Every put republishes, so a batch of n messages publishes n sorted lists.
        items[item.secondaryKey] = item
        publish()
    }

    private fun remove(item: MessageItem) {
        // Removing an absent key publishes nothing.
        if (items.remove(item.secondaryKey) != null) publish()
    }

    private fun publish() {
        // Each call builds a new sorted list. Rows order by primaryKey, and rows with equal
        // primary keys by secondaryKey.
        onItemsChange(items.values.sortedWith(compareBy<MessageItem> { it.primaryKey }.thenBy { it.secondaryKey }))
    }

    /** The chat shown; null until the first message of a new chat opened one. */
    var chatId: String? = null
        private set

    /** Told the id of the chat once its chat is in the store: fetched, or opened by the first message. */
    var onUserChat: ((String) -> Unit)? = null

    /** Told the input to show in place of the composer when the chat takes no messages. */
    var onInputBlock: ((ChatInputBlockView.State) -> Unit)? = null

    /**
     * Shows the chat: its messages from the server (none for a new chat), then, once the chat is
     * fetched (however the screen was opened), the buttons of the step its handling waits on; the
     * channel's commands and operations are loaded. A closed chat blocks the input: it offers a
     * new chat while the channel takes them. A message the chat receives later (its push) is added.
     */
    fun init(chatId: String?) {
        // Commands load first and do not depend on the chat id, so a new chat also gets the
        // command button.
        initCommands()
        // Operations and operators are fetched only when a channel is in the store.
        channelId?.let { Api.getOperationsAndOperators(it).call().bind(this) }
        // A null id returns here. For a new chat nothing is fetched and no socket listener is
        // bound, and chatId stays null until sendText or a command opens a chat.
        this.chatId = chatId ?: return
        // The chat and its messages are requested independently. Either answer may arrive first,
        // and the rows merge in the map either way.
        Api.getUserChat(chatId).call { repo -> repo.userChat?.let { onUserChatFetched(it) } }.bind(this)
        Api.getMessages(chatId)
            .call { repo ->
                repo.messages.orEmpty().forEach { putMessage(it) }
                // The note is tied to the newest message by createdAt. An empty list adds no note.
                repo.messages.orEmpty().maxByOrNull { it.createdAt }?.let { putLanguageChangeLog(it) }
            }
            .bind(this)
        // Ignores socket events for other chats and events without a message. The comparison reads
        // the chatId property when the event arrives.
        RxBus.bind({ event ->
            if (event is UserChatSocketData && event.userChat.id == this.chatId) event.message?.let { putMessage(it) }
        }, this, BindAction.BIND_SOCKET)
    }

    private fun onUserChatFetched(userChat: UserChat) {
        onUserChat?.invoke(userChat.id)
        // Only the state string "closed" blocks the input. Any other state leaves the composer as
        // it is.
        if (userChat.state == "closed") {
            ChannelOperationSelectorKt.bindAllowNewChat { allowNewChat, _ ->
                onInputBlock?.invoke(if (allowNewChat) ChatInputBlockView.State.Restartable else ChatInputBlockView.State.Closed)
            }.bind(this)
        }
        // An empty or missing button list adds no row.
        userChat.handling?.buttons?.takeIf { it.isNotEmpty() }?.let { put(handlingButtons.setButtons(it)) }
    }

    /**
     * Sends the text: its row shows while it is sent; a new chat is opened first. The server's
     * message replaces the row; a failed send leaves the row as failed.
     */
    fun sendText(text: String, page: String?) {
        // The row is put before any request, so the text shows at once. It is built with the
        // current chatId, which is null for a new chat.
        val item = SendTextItem(chatId, page, text)
        put(item)
        // Read into a local, so the null check and the send use the same value.
        val id = chatId
        if (id != null) {
            send(id, item)
            return
        }
        // If creating the chat fails, the row is marked failed. On success the id is stored and
        // onUserChat is told before the send, so the screen knows the chat first.
        Api.createUserChat()
            .onError { fail(item) }
            .call { chat ->
                chatId = chat.id
                onUserChat?.invoke(chat.id)
                send(chat.id, item)
            }
            .bind(this)
    }

    /** The sent message's chat is fetched for the screens that list chats (a new chat, its last message). */
    private fun send(chatId: String, item: SendTextItem) {
        // The server's copy is put as its own ChatMessageItem. The temporary row is dropped
        // through removeSentText, and a failure puts a FAIL copy of the item.
        Api.sendMessage(chatId, item.text)
            .onError { fail(item) }
            .onComplete { removeSentText(this, item) }
            .call {
                putMessage(it)
                UserChatAction.fetchUserChat(chatId)
            }
            .bind(this)
    }

    private fun fail(item: SendTextItem) {
        put(item.recreateWithSendingStateOf(SendingState.FAIL))
    }

    private fun putMessage(message: Message) {
        // Fetched, pushed and sent messages all pass through here. The item's key therefore
        // decides whether a message already shown is replaced or added again.
        put(ChatMessageItem(message))
    }

    /**
     * A note after the chat's last message when the user's language (the one the chat is held in,
     * as the settings tab set it) is not the messenger's (its settings' language, Korean by
     * default): it proposes the messenger's language, named as the server names its languages.
     */
    private fun putLanguageChangeLog(origin: Message) {
        // With no booted user, or a user without a language, no note is added.
        val current = UserStore.get().user.get()?.language ?: return
        // A missing settings language counts as "ko", so a user in "en" with no settings language
        // gets a note proposing "ko".
        val expected = SettingsStore.get().language.get()?.code ?: "ko"
        if (current == expected) return
        Api.availableLanguages
            .call { languages ->
                val name = { code: String -> languages.firstOrNull { it.code == code }?.localizedName ?: code }
                put(ChatLanguageChangeLogItem(origin, name(current), current, expected, name(expected), false, languages))
            }
            .bind(this)
    }

    /** The note's action was tapped: the user's language becomes the proposed one on the server. */
    fun confirmLanguageChange() {
        // The first note in the map is used. With no note, the tap does nothing.
        val item = items.values.filterIsInstance<ChatLanguageChangeLogItem>().firstOrNull() ?: return
        Api.updateUser(mapOf("language" to item.expectedChangeLanguageCode))
            .call { user -> applyLanguageChange(item, this, UserRepo(user)) }
            .bind(this)
    }

    /**
     * One instance is kept for the presenter's life, so its button state carries across puts.
     */
    private val handlingButtons = HandlingButtonItem()

    /** A handling button was tapped: its row hides and its name is sent as the user's answer. */
    override fun onHandlingButtonClick(id: String, name: String) {
        // The row is put again in its clicked state before the answer is sent, so the change shows
        // at once.
        put(handlingButtons.setClicked(true))
        // Sent as an ordinary text with no page, so it opens a chat if none exists yet.
        sendText(name, null)
    }

    // ---- App commands: the command list on "/", the command input, auto-complete, running ----

    private val commandOverlayPlugin = CommandOverlayPlugin()
    /**
     * Created lazily on first use, with the application context from ChannelIO.
     */
    private val actionHandler by lazy { ActionHandler(AppearanceProvider(ChannelIO.getAppContext())) }
    /**
     * The one auto-complete request in flight. Starting a new one cancels it.
     */
    private var autoCompleteJob: Job? = null

    /** The command being typed; null while the input takes text. */
    var commandInputState: CommandInputState? = null
        private set

    /** Told whether the channel has commands (the input's command button shows then). */
    var onCommandsAvailable: ((Boolean) -> Unit)? = null

    /** Told the command input's state (null: back to the text input). */
    var onCommandInputChange: ((CommandInputState?) -> Unit)? = null

    /** Told what the overlay above the input shows (null: nothing). */
    var onOverlayChange: ((OverlayState?) -> Unit)? = null

    /** Told what a run command asks for (a page to open) or that it failed. */
    var onActionHandled: ((ActionHandledResult) -> Unit)? = null

    /**
     * Read from the store on every access. It is null before a channel is loaded, and then the
     * command work is skipped.
     */
    private val channelId: String? get() = ChannelStore.get().channelState.get()?.id

    private fun initCommands() {
        // Without a channel, neither the result collector nor the command fetch starts.
        val channelId = channelId ?: return
        presenterScope.launch {
            // Collects for the life of presenterScope's job and stops when release cancels it.
            actionHandler.actionHandledSharedFlow.collect(object : FlowCollector<ActionHandledResult> {
                override suspend fun emit(value: ActionHandledResult) = onActionHandledResult(value)
            })
        }
        presenterScope.launch {
            // Cancellation is rethrown, so release still stops the coroutine. Any other failure
            // leaves the command list unchanged and reports no availability.
            val response = try {
                ApiService.appStoreApi.getAppCommands(channelId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                return@launch
            }
            // Commands whose appId matches no app in the response are dropped. For example, 3
            // commands with apps for only 2 of them yield 2 AppCommands.
            commandOverlayPlugin.appCommands = response.commands.mapNotNull { command ->
                response.apps.firstOrNull { it.id == command.appId }?.let { AppCommand(it, command) }
            }
            onCommandsAvailable?.invoke(commandOverlayPlugin.appCommands.isNotEmpty())
        }
    }

    private fun onActionHandledResult(result: ActionHandledResult) {
        // The command ran: its answer may be in the chat now (and in the lists of chats), and the
        // input takes text again.
        if (result is ActionHandledResult.Success) {
            setCommandInputState(null)
            // With no chat yet, there is nothing to refetch.
            chatId?.let { id ->
                Api.getMessages(id)
                    .call { repo -> repo.messages.orEmpty().forEach { putMessage(it) } }
                    .bind(this)
                UserChatAction.fetchUserChat(id)
            }
        } else {
            // Any other result keeps the typed command and only clears isProcessing, so the values
            // are not lost.
            commandInputState?.let { setCommandInputState(it.copy(isProcessing = false)) }
        }
        // The view is told after the presenter's own state has changed.
        onActionHandled?.invoke(result)
    }

    /** An event of a web module a command opened here (its close, a command it runs, its new tokens). */
    fun handleWamEvent(event: WamEvent, appId: String) {
        // Without a channel or a booted user, the event is dropped.
        val channelId = channelId ?: return
        val userId = UserStore.get().user.get()?.id ?: return
        presenterScope.launch { actionHandler.handleWamEvent(channelId, userId, chatId, appId, event) }
    }

    /** The text input changed: text starting with "/" lists the matching commands. */
    fun onTextChanged(text: String?) {
        // Ignored while a command is being edited. Null text counts as empty.
        if (commandInputState == null) onOverlayChange?.invoke(commandOverlayPlugin.getOverlayState(text.orEmpty()))
    }

    /**
     * A command was picked from the list: the input takes the command, with the parameters already
     * typed after its name; the first parameter (or the placeholder) is focused.
     */
    fun startCommand(command: Command, typedText: String?) {
        // Everything after the first space is passed on, e.g. "/remind 5m call" gives "5m call".
        // Text without a space gives "".
        val afterName = typedText.orEmpty().substringAfter(' ', "")
        val state = CommandInputState.create(command, afterName)
        // With no parameters typed, the focus goes to the placeholder.
        setCommandInputState(
            state.copy(
                focusedElement = state.paramStates.firstOrNull()
                    ?.let { CommandInputState.FocusedElement.Param(it.param.id) }
                    ?: CommandInputState.FocusedElement.Placeholder
            )
        )
    }

    /** A choice of the focused parameter was picked: it becomes the parameter's value. */
    fun onChoiceClick(choice: Choice) {
        // Needs a command in progress with a focused parameter. Otherwise the click is ignored.
        val state = commandInputState ?: return
        val focused = state.focusedParameter ?: return
        val value = choice.valueAsString
        // The value replaces the typed text and the cursor goes to its end, e.g. 8 for "tomorrow".
        setCommandInputState(state.updateParamState(focused.copy(inputValue = value, selection = TextRange(value.length, value.length))))
    }

    /** A parameter was picked from the parameter list: it is added and focused. */
    fun onParameterClick(param: ParamDefinition) {
        val state = commandInputState ?: return
        // Starts empty with the cursor at 0. needEmptyValidation is false, so the new empty value
        // is not flagged as an error before a run is attempted.
        val added = CommandParamState(param, "", TextRange.Zero, isDynamicAdded = true, needEmptyValidation = false)
        setCommandInputState(
            state.updateParamState(added).copy(focusedElement = CommandInputState.FocusedElement.Param(param.id))
        )
    }

    private fun setCommandInputState(state: CommandInputState?) {
        // The previous state is kept to decide whether auto-complete must run.
        val previous = commandInputState
        commandInputState = state
        // The view and the overlay are updated before auto-complete starts. A null state clears
        // the overlay and returns early.
        onCommandInputChange?.invoke(state)
        onOverlayChange?.invoke(state?.let { overlayOf(it) })
        val focused = state?.focusedParameter ?: return
        // Choices come from the server for the typed value; asked again only when it changed.
        if (focused.param.autoComplete == true && (previous?.focusedParameter != focused || previous.choices.isEmpty())) {
            autoComplete(state.command, focused)
        }
    }

    /** What the overlay shows for the command input: parameters to add, or the focused one's help. */
    private fun overlayOf(state: CommandInputState): OverlayState? {
        val focused = state.focusedParameter
        // With no focused parameter, the overlay offers the definitions not yet added. It shows
        // nothing when all are added or none exist.
        if (focused == null) {
            val added = state.paramStates.map { it.param }
            return state.command.paramDefinitions.orEmpty().filter { it !in added }
                .ifEmpty { null }
                ?.let { ParameterOverlayState(it) }
        }
        // Only an error state is passed on, and any other state passes null.
        val error = focused.commandParamStateType as? CommandParamStateType.Error
        // Parameters with auto-complete or fixed choices show the held choices. The others show
        // their description, required flag and type.
        return if (focused.param.autoComplete == true || focused.param.choices != null) {
            ChoicesState(focused.param.description, error, state.choices)
        } else {
            ParameterDescriptionState(focused.param.description, error, focused.param.required, focused.param.type)
        }
    }

    private fun autoComplete(command: Command, focused: CommandParamState) {
        val channelId = channelId ?: return
        // Cancelling the previous job keeps an older answer from overwriting newer choices.
        autoCompleteJob?.cancel()
        autoCompleteJob = presenterScope.launch {
            // The state is read inside the coroutine, so the request uses the values present when
            // it starts.
            val state = commandInputState ?: return@launch
            val body = CallCommandAutoCompleteRequestBody(
                chat = CallCommandAutoCompleteRequestBody.Input(id = chatId.orEmpty(), type = "userChat"),
                input = state.paramStates.map {
                    AutoCompleteArg(focused = it.param.id == focused.param.id, name = it.param.defaultName, value = it.inputValue)
                },
                language = SettingsStore.get().language.get()?.toString() ?: "en"
            )
            val choices = try {
                ApiService.appStoreApi.autoComplete(channelId, command.appId, command.defaultName, body).choices
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A failed request yields no choices rather than keeping the old ones.
                emptyList()
            }
            val current = commandInputState ?: return@launch
            // An answer for a command no longer in the input is dropped.
            if (current.command != command) return@launch
            // Set directly, not through setCommandInputState, so receiving choices never starts
            // another auto-complete.
            commandInputState = current.copy(choices = choices)
            onOverlayChange?.invoke(overlayOf(current.copy(choices = choices)))
        }
    }

    override fun onCommandModeCancel() {
        // Drops the command and its values and returns to the text input.
        setCommandInputState(null)
    }

    /**
     * Runs the command with the typed values; a new chat is opened first. A value in error (a
     * required one left empty too) does not run: the first such value gets the focus.
     */
    override fun onCommandExecuteButtonClick() {
        val state = commandInputState ?: return
        // Required parameters are switched to empty validation for this check, so an empty
        // required value now counts as an error.
        val checked = state.copy(paramStates = state.paramStates.map { it.copy(needEmptyValidation = it.param.required) })
        checked.paramStates.firstOrNull { it.commandParamStateType is CommandParamStateType.Error }?.let {
            // Focuses the first parameter in error and stops. The checked copy is kept, so the
            // error stays visible.
            return setCommandInputState(checked.copy(focusedElement = CommandInputState.FocusedElement.Param(it.param.id)))
        }
        val channelId = channelId ?: return
        val userId = UserStore.get().user.get()?.id ?: return
        // The unchecked state is kept with isProcessing true. The flow's result later clears
        // either that flag or the whole input.
        setCommandInputState(state.copy(isProcessing = true))
        // Each run launches its own coroutine. Its result arrives through actionHandledSharedFlow,
        // not here.
        val run = { chatId: String? ->
            presenterScope.launch {
                actionHandler.handleCommandAction(
                    channelId, userId, chatId, state.command.appId, state.command.defaultName,
                    Trigger.Manual, state.createParamMap()
                )
            }
        }
        val id = chatId
        if (id != null) {
            run(id)
            return
        }
        Api.createUserChat()
            .onError { setCommandInputState(state) }
            .call { chat ->
                chatId = chat.id
                onUserChat?.invoke(chat.id)
                run(chat.id)
            }
            .bind(this)
    }

    /** Backspace on the placeholder: back into the last parameter, or out of the command. */
    override fun onPlaceholderBackPressed() {
        val state = commandInputState ?: return
        // With no parameters, backspace leaves command mode.
        val last = state.paramStates.lastOrNull() ?: return setCommandInputState(null)
        setCommandInputState(state.copy(focusedElement = CommandInputState.FocusedElement.Param(last.param.id)))
    }

    /** Next/done: to the next parameter, else to the placeholder when one shows. */
    override fun onCommandNextClick() {
        val state = commandInputState ?: return
        // With the placeholder focused, no parameter matches and the index is -1, so next is the
        // first parameter.
        val index = state.paramStates.indexOfFirst { it.param.id == state.focusedParameter?.param?.id }
        val next = state.paramStates.getOrNull(index + 1)
        val element = when {
            next != null -> CommandInputState.FocusedElement.Param(next.param.id)
            // On the last parameter with no placeholder shown, nothing changes.
            state.placeholderState != null -> CommandInputState.FocusedElement.Placeholder
            else -> return
        }
        setCommandInputState(state.copy(focusedElement = element))
    }

    override fun onChipRemoved(paramId: String) {
        val state = commandInputState ?: return
        // Removing a chip always moves the focus to the placeholder.
        setCommandInputState(
            state.copy(
                paramStates = state.paramStates.filter { it.param.id != paramId },
                focusedElement = CommandInputState.FocusedElement.Placeholder
            )
        )
    }

    override fun onFocusedElementChange(focusedElement: CommandInputState.FocusedElement) {
        val state = commandInputState ?: return
        // Choices are cleared, so the newly focused parameter's choices are requested again.
        setCommandInputState(state.copy(focusedElement = focusedElement, choices = emptyList()))
    }

    /** A parameter's value was typed: the choices are asked again for the new value. */
    override fun onChipStateChanged(paramState: CommandParamState) {
        val state = commandInputState ?: return
        // The chip tells only the text: the cursor stays after it.
        val typed = paramState.copy(selection = TextRange(paramState.inputValue.length, paramState.inputValue.length))
        // An identical state, such as a chip reporting the same text again, changes nothing and
        // sends no request.
        if (state.paramStates.any { it == typed }) return
        // Clearing the choices makes setCommandInputState ask again for this parameter.
        setCommandInputState(state.updateParamState(typed).copy(choices = emptyList()))
    }

    companion object {
        /** The text was sent: its temporary row goes, the server's copy arrives as a message. */
        @JvmStatic
        fun removeSentText(presenter: ChatPresenter, item: SendTextItem) {
            // Removes the row by its key. An absent row changes nothing.
            presenter.remove(item)
        }

        /**
         * A request about a message failed (its row was taken out when it started): the message
         * is shown again.
         */
        @JvmStatic
        fun restoreFailedMessage(presenter: ChatPresenter, item: ChatMessageItem, error: RetrofitException) {
            // Put back under its key, replacing any row put under that key in the meantime.
            presenter.put(item)
        }

        /**
         * The user's language was changed as the note proposed: the booted user is replaced by
         * the server's answer and the note tells the change is done.
         */
        @JvmStatic
        fun applyLanguageChange(item: ChatLanguageChangeLogItem, presenter: ChatPresenter, repo: UserRepo) {
            // A null user in the answer leaves the store as it is, but the note is still marked
            // confirmed.
            repo.user?.let { UserStore.get().user.set(it) }
            presenter.put(item.copy(isConfirm = true))
        }
    }
}
