/*
 * Wires one chat screen to a ChatPresenter. The activity registers callbacks that update the
 * message list, the text input, the command input, the blocked input and the command overlay
 * whenever the presenter's state changes, and then starts the presenter with the chat id from the
 * intent. User actions flow the other way, from the inputs, the message rows and the overlay
 * adapters into presenter methods. The overlay adapters and the web module sheet call back through
 * ChatActivityFunction, whose kinds 0 to 3 land on the static methods at the end. A handled
 * command result opens a web page, shows or closes the web module sheet, or shows an error toast.
 */
package com.dordavel.channel.plugin.android.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatInputBlockActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatTextInputActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnHandlingButtonActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageLanguageChangeActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.HandlingButtonItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder;
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import io.channel.plugin.android.feature.app_command.WamControllerWebViewBottomSheet;
import io.channel.plugin.android.feature.chat.ChatCommandInputView;
import io.channel.plugin.android.feature.chat.ChatInputBlockView;
import io.channel.plugin.android.feature.chat.ChatPresenter;
import io.channel.plugin.android.feature.chat.binder.ChatTitleBinder;
import io.channel.plugin.android.feature.chat.view.ChatTitleView;
import io.channel.plugin.android.feature.chat.viewholder.ChatLanguageChangeLogHolder;
import io.channel.plugin.android.feature.chat.viewholder.HandlingButtonHolder;
import io.channel.plugin.android.feature.chat.command.auto_complete.AutoCompleteOverlayAdapter;
import io.channel.plugin.android.feature.chat.command.overlay.command_list.CommandOverlayAdapter;
import io.channel.plugin.android.feature.chat.command.overlay.parameter.CommandParameterOverlayAdapter;
import io.channel.plugin.android.feature.chat.model.ActionHandledResult;
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorTypeKt;
import io.channel.plugin.android.feature.chat.overlay.ChoicesState;
import io.channel.plugin.android.feature.chat.overlay.CommandOverlayState;
import io.channel.plugin.android.feature.chat.overlay.ParameterDescriptionState;
import io.channel.plugin.android.feature.chat.overlay.ParameterOverlayState;
import io.channel.plugin.android.model.api.Choice;
import io.channel.plugin.android.model.api.Command;
import io.channel.plugin.android.model.api.ParamDefinition;
import io.channel.plugin.android.view.loadingbox.model.IdleState;
import io.channel.plugin.android.view.toast.Toast;
import io.channel.plugin.android.feature.chat.ChatTextInputView;
import kotlin.Unit;
import unnamed.ChatActivityFunction;

/**
 * The chat screen of one user chat: its messages, and the input that sends the user's text or runs
 * one of the channel's app commands. Opened
 * without a chat id ("chatId") it is a new chat, which the first message opens on the server. A
 * closed chat shows the blocked input instead; its new chat button answers the caller 22.
 */
public class ChatActivity extends AppCompatActivity implements ChatTextInputActionListener, ChatInputBlockActionListener {
    private ChatPresenter presenter;
    /**
     * The text input and the command input take turns: setOnCommandInputChange shows one and hides
     * the other.
     */
    private ChatTextInputView textInput;
    private ChatCommandInputView commandInput;
    /**
     * Container above the input that holds the command overlay; it is hidden whenever the
     * presenter sends a null overlay state.
     */
    private View overlay;
    /**
     * Set by joinTitle, updated by the setOnUserChat callback once a new chat gets its id, and
     * unbound in onDestroy.
     */
    private ChatTitleBinder titleBinder;
    /** The sheet of the web module a command opened, while it shows. */
    private WamControllerWebViewBottomSheet wamSheet;
    /**
     * Request code passed by startFileChooser and matched in onActivityResult; the two must agree,
     * or chosen files never reach the sheet.
     */
    private static final int WAM_FILE_CHOOSER = 4000;
    /**
     * Built during construction, before presenter exists; its lambdas read presenter only when a
     * row is tapped, by which time onCreate has set it.
     */
    private final MessagesAdapter adapter = new MessagesAdapter((id, name) -> presenter.onHandlingButtonClick(id, name),
            isConfirm -> {
                // The note's action changes the language; its language name opens the language selector.
                if (isConfirm) presenter.confirmLanguageChange();
                else IntentUtils.setNextActivity(this, LanguageSelectorActivity.class).startActivity();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ch_plugin_activity_chat);
        RecyclerView list = findViewById(R.id.ch_recyclerViewChat);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        textInput = findViewById(R.id.ch_viewChatTextInput);
        textInput.setChatInteractionActionListener(this);
        commandInput = findViewById(R.id.ch_viewChatCommandInput);
        overlay = findViewById(R.id.ch_layoutChatOverlay);
        RecyclerView overlayList = findViewById(R.id.ch_recyclerViewChatOverlay);
        overlayList.setLayoutManager(new LinearLayoutManager(this));

        // Each new item list replaces the adapter's rows and scrolls to the last one; an empty
        // list skips the scroll, since size minus one would be -1.
        presenter = new ChatPresenter(items -> {
            adapter.setItems(items);
            if (!items.isEmpty()) list.scrollToPosition(items.size() - 1);
            return Unit.INSTANCE;
        });
        // Runs when the presenter learns the chat's id, as after a new chat's first message opens
        // it on the server. Both inputs switch to that id, but the header changes only if the
        // store already holds the chat.
        presenter.setOnUserChat(chatId -> {
            UserChat created = UserChatStore.get().getUserChats().get(chatId);
            if (created != null) titleBinder.setUserChat(created);
            textInput.initUserChat(chatId);
            commandInput.setUserChatId(chatId);
            return Unit.INSTANCE;
        });
        joinCommands(overlayList);
        ChatInputBlockView inputBlock = findViewById(R.id.ch_viewChatInputBlock);
        inputBlock.setChatInputBlockActionListener(this);
        // A blocked chat swaps the text input for the block view, whose buttons come back to
        // startNewChat and startChatFromWaiting.
        presenter.setOnInputBlock(state -> {
            textInput.setVisibility(View.GONE);
            inputBlock.setVisibility(View.VISIBLE);
            inputBlock.setState(state);
            return Unit.INSTANCE;
        });
        // Null for a new chat; the title, both inputs and the presenter all accept that null until
        // setOnUserChat supplies the id.
        String chatId = getIntent().getStringExtra("chatId");
        joinTitle(chatId);
        textInput.initUserChat(chatId);
        commandInput.setUserChatId(chatId);
        // Every presenter callback is registered above this call, so the first state the presenter
        // emits already has a receiver.
        presenter.init(chatId);

        String presetMessage = getIntent().getStringExtra("chatPresetMessage");
        // A preset message only fills the input; the user still has to send it.
        if (presetMessage != null) textInput.setText(presetMessage);
    }

    /** The id of the chat shown; null for a new chat until its first message opened it. */
    public String getChatId() {
        return presenter.getChatId();
    }

    /**
     * The header: the chat's manager or bot, else the channel (its name and profile), and the
     * operating state, from the stores the boot filled; a new chat shows the channel until opened.
     */
    private void joinTitle(String chatId) {
        ChatTitleView title = findViewById(R.id.ch_viewChatTitle);
        // When the store lacks the chat, the binder starts from an empty UserChat; setOnUserChat
        // later hands it the real one.
        UserChat userChat = UserChatStore.get().getUserChats().get(chatId);
        titleBinder = new ChatTitleBinder(userChat != null ? userChat : new UserChat(),
                (profiles, name, isBot, operationTime) -> {
                    title.setState(new IdleState<>(new ChatTitleView.State(profiles, name, isBot), false));
                    title.setOperationTimeVisibility(operationTime);
                });
    }

    /**
     * The input's commands: typing "/" lists the channel's commands above the input; a picked
     * command turns the input into the command input (its parameters, with choices from the
     * server); running it ends in a page to open, a failure shows as a toast.
     */
    private void joinCommands(RecyclerView overlayList) {
        TextView overlayTitle = findViewById(R.id.ch_textChatOverlayTitle);
        // The three overlay adapters report picks through ChatActivityFunction kinds 1, 2 and 3,
        // which reach startPickedCommand, pickParameter and pickChoice.
        CommandOverlayAdapter commandAdapter = new CommandOverlayAdapter(new ChatActivityFunction(this, 1));
        CommandParameterOverlayAdapter parameterAdapter = new CommandParameterOverlayAdapter(new ChatActivityFunction(this, 2));
        AutoCompleteOverlayAdapter choiceAdapter = new AutoCompleteOverlayAdapter(new ChatActivityFunction(this, 3));
        // The command input's events go straight to the presenter, while every change of the text
        // input's text lets the presenter decide whether to offer commands.
        commandInput.setChatCommandInputActionListener(presenter);
        textInput.setChatInputStateChangedListener(text -> presenter.onTextChanged(text));
        presenter.setOnCommandsAvailable(available -> {
            textInput.setCommandButtonAvailable(available);
            return Unit.INSTANCE;
        });
        presenter.setOnCommandInputChange(state -> {
            if (state == null) {
                commandInput.setVisibility(View.GONE);
                textInput.setVisibility(View.VISIBLE);
            } else {
                // The typed text is cleared only when switching away from the text input; later
                // state updates arrive with it already hidden.
                if (textInput.getVisibility() == View.VISIBLE) textInput.setText("");
                textInput.setVisibility(View.GONE);
                commandInput.setVisibility(View.VISIBLE);
                commandInput.setState(state);
            }
            return Unit.INSTANCE;
        });
        presenter.setOnOverlayChange(state -> {
            // A null state hides the overlay and returns before any of its fields are read.
            overlay.setVisibility(state == null ? View.GONE : View.VISIBLE);
            if (state == null) return Unit.INSTANCE;
            overlayTitle.setVisibility(state.getShowTitle() ? View.VISIBLE : View.GONE);
            overlayList.setVisibility(state.getShowList() ? View.VISIBLE : View.GONE);
            if (state instanceof CommandOverlayState) {
                // The adapter is swapped only when the overlay kind changes, so repeated states of
                // one kind just submit a new list instead of rebinding the whole list.
                if (overlayList.getAdapter() != commandAdapter) overlayList.setAdapter(commandAdapter);
                commandAdapter.submitList(((CommandOverlayState) state).getCommands());
            } else if (state instanceof ParameterOverlayState) {
                overlayTitle.setText(R.string.ch_command_overlay_parameters);
                if (overlayList.getAdapter() != parameterAdapter) overlayList.setAdapter(parameterAdapter);
                parameterAdapter.submitList(((ParameterOverlayState) state).getParameterDefinitions());
            } else if (state instanceof ChoicesState) {
                overlayTitle.setText(((ChoicesState) state).getDescription());
                if (overlayList.getAdapter() != choiceAdapter) overlayList.setAdapter(choiceAdapter);
                choiceAdapter.submitList(((ChoicesState) state).getChoices());
            } else if (state instanceof ParameterDescriptionState) {
                // A description state only retitles the overlay, keeping the adapter and rows
                // already shown.
                overlayTitle.setText(((ParameterDescriptionState) state).getDescription());
            }
            return Unit.INSTANCE;
        });
        presenter.setOnActionHandled(result -> {
            if (result instanceof ActionHandledResult.Success.Web) {
                IntentUtils.setUrl(this, ((ActionHandledResult.Success.Web) result).getUrl()).startActivity();
            } else if (result instanceof ActionHandledResult.Success.Wam) {
                // The app's web module, in its sheet as the lounge home opens it; its events go back to the presenter.
                ActionHandledResult.Success.Wam wam = (ActionHandledResult.Success.Wam) result;
                // The sheet is kept so that onActivityResult can pass it a chosen file and a Close
                // result can dismiss it; its file requests go through kind 0, startFileChooser.
                wamSheet = new WamControllerWebViewBottomSheet(this, wam.getAppId(), wam.getWamDataRequestBody(),
                        new ChatActivityFunction(this, 0), (event, appId) -> {
                    presenter.handleWamEvent(event, appId);
                    return Unit.INSTANCE;
                });
                wamSheet.show(presenter, BindAction.SHOW_WAM_CONTROLLER);
            } else if (result instanceof ActionHandledResult.Close) {
                // Close clears the field even when no sheet is showing, after which file results
                // are dropped.
                if (wamSheet != null) wamSheet.dismiss();
                wamSheet = null;
            } else if (result instanceof ActionHandledResult.Fail.Error) {
                // The error type maps to a text spec resolved against this activity, and a null
                // text is passed on as null; result kinds not matched above are ignored.
                CharSequence text = ActionHandlerErrorTypeKt.toTextSpec(((ActionHandledResult.Fail.Error) result).getType())
                        .getText(this);
                Toast.show(this, text == null ? null : text.toString());
            }
            return Unit.INSTANCE;
        });
    }

    /** A file the web module's sheet asked for. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or arriving after the sheet was closed, are ignored.
        if (requestCode == WAM_FILE_CHOOSER && wamSheet != null) wamSheet.handleFileUploadIntent(resultCode, data);
    }

    @Override
    public void onSendClick(@NonNull String text) {
        // The intent's "page" extra, possibly null, travels with every text sent.
        presenter.sendText(text, getIntent().getStringExtra("page"));
    }

    /** The caller (the chat list) opens a new chat for the result code. */
    @Override
    public void startNewChat(int requestCode, @NonNull Transition transition) {
        // The request code given by the blocked input becomes the result code; the transition is
        // not used here.
        setResult(requestCode);
        finish();
    }

    /** No chat here waits to start: the blocked input never shows its start button. */
    @Override
    public void startChatFromWaiting() {
    }

    /** Files are not sent from this screen: the attach button does nothing. */
    @Override
    public void onAttachmentButtonClick() {
    }

    @Override
    protected void onDestroy() {
        // Relies on onCreate having run to the end, which sets both presenter and titleBinder.
        presenter.release();
        titleBinder.unbind();
        super.onDestroy();
    }

    /**
     * The download button of a file row was clicked: the file is opened from its address (the
     * browser downloads it); a file without an address opens nothing.
     */
    public static void openFileOfRow(ChatActivity activity, File file) {
        IntentUtils.setUrl(activity, file.url).startActivity();
    }

    /** A web module asks to choose a file (ChatActivityFunction kind 0): the chooser starts for its result. */
    public static Unit startFileChooser(ChatActivity activity, Intent intent) {
        // The shared request code routes the answer back to the sheet in onActivityResult.
        activity.startActivityForResult(intent, WAM_FILE_CHOOSER);
        return Unit.INSTANCE;
    }

    /** A command was picked from the list (kind 1): the input takes it, with what was typed after "/". */
    public static Unit startPickedCommand(ChatActivity activity, Command command) {
        // The text is read from the text input's edit field at the moment of the pick.
        activity.presenter.startCommand(command, activity.textInput.getBinding().chEditChatInput.getString());
        return Unit.INSTANCE;
    }

    /** A parameter was picked from the parameter list (kind 2). */
    public static Unit pickParameter(ChatActivity activity, ParamDefinition param) {
        activity.presenter.onParameterClick(param);
        return Unit.INSTANCE;
    }

    /** A choice of the focused parameter was picked (kind 3). */
    public static Unit pickChoice(ChatActivity activity, Choice choice) {
        activity.presenter.onChoiceClick(choice);
        return Unit.INSTANCE;
    }

    /**
     * The chat's rows: the text of each message (the user's own and those being sent on the right,
     * the others' on the left), the buttons of the chat's handling and the language change note
     * (taps go to the listeners).
     */
    static final class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * A private copy of the presenter's latest list, replaced whole by setItems.
         */
        private final List<MessageItem> items = new ArrayList<>();
        private final OnHandlingButtonActionListener handlingListener;
        private final OnMessageLanguageChangeActionListener languageListener;

        MessagesAdapter(OnHandlingButtonActionListener handlingListener, OnMessageLanguageChangeActionListener languageListener) {
            this.handlingListener = handlingListener;
            this.languageListener = languageListener;
        }

        void setItems(List<? extends MessageItem> items) {
            this.items.clear();
            this.items.addAll(items);
            // Every change rebinds every row, since the list is swapped without a diff.
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The enum ordinal serves as the view type, and onCreateViewHolder compares against
            // the same ordinals.
            return items.get(position).getType().ordinal();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == MessageType.HANDLING_BUTTON.ordinal()) {
                return HandlingButtonHolder.newInstance(parent, handlingListener);
            }
            if (viewType == MessageType.LANGUAGE_CHANGE_LOG.ordinal()) {
                return ChatLanguageChangeLogHolder.newInstance(parent, languageListener);
            }
            // Any other type gets a plain full-width text row built in code.
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Converts 8 density-independent pixels to pixels: at density 2.625 this is 8 × 2.625
            // = 21 px, and at 1.5 it is 12 px.
            int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            return new HostMessageHolder(text, text);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MessageItem item = items.get(position);
            // These casts rely on each item's type matching its class: a HANDLING_BUTTON item must
            // be a HandlingButtonItem, and a LANGUAGE_CHANGE_LOG item a ChatLanguageChangeLogItem.
            if (holder instanceof HandlingButtonHolder) {
                ((HandlingButtonHolder) holder).bind((HandlingButtonItem) item);
                return;
            }
            if (holder instanceof ChatLanguageChangeLogHolder) {
                ((ChatLanguageChangeLogHolder) holder).bind((ChatLanguageChangeLogItem) item);
                return;
            }
            // Items that are neither server messages nor sending texts bind with null text. Only
            // HOST rows align to the start; every other type, including the user's own, sending
            // and failed texts, aligns to the end.
            String text = null;
            if (item instanceof ChatMessageItem) {
                text = ((ChatMessageItem) item).getMessage().getPlainText();
            } else if (item instanceof SendTextItem) {
                text = ((SendTextItem) item).getText();
            }
            ((TextView) holder.itemView).setGravity(item.getType() == MessageType.HOST ? Gravity.START : Gravity.END);
            ((HostMessageHolder) holder).bind(item.getSecondaryKey(), text);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
