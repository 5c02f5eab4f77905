package com.dordavel.channel.plugin.android.activity.chat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatTextInputActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import io.channel.plugin.android.feature.chat.ChatPresenter;
import io.channel.plugin.android.feature.chat.ChatTextInputView;
import kotlin.Unit;

/**
 * The chat screen of one user chat: its messages, and the input that sends the user's text. Opened
 * without a chat id ("chatId") it is a new chat, which the first message opens on the server.
 */
public class ChatActivity extends AppCompatActivity implements ChatTextInputActionListener {
    private ChatPresenter presenter;
    private ChatTextInputView textInput;
    private final MessagesAdapter adapter = new MessagesAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ch_plugin_activity_chat);
        RecyclerView list = findViewById(R.id.ch_recyclerViewChat);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        textInput = findViewById(R.id.ch_viewChatTextInput);
        textInput.setChatInteractionActionListener(this);

        presenter = new ChatPresenter(items -> {
            adapter.setItems(items);
            if (!items.isEmpty()) list.scrollToPosition(items.size() - 1);
            return Unit.INSTANCE;
        });
        presenter.setOnChatCreate(chatId -> {
            textInput.initUserChat(chatId);
            return Unit.INSTANCE;
        });
        String chatId = getIntent().getStringExtra("chatId");
        textInput.initUserChat(chatId);
        presenter.init(chatId);

        String presetMessage = getIntent().getStringExtra("chatPresetMessage");
        if (presetMessage != null) textInput.setText(presetMessage);
    }

    @Override
    public void onSendClick(@NonNull String text) {
        presenter.sendText(text, getIntent().getStringExtra("page"));
    }

    /** Files are not sent from this screen: the attach button does nothing. */
    @Override
    public void onAttachmentButtonClick() {
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    /**
     * The download button of a file row was clicked: the file is opened from its address (the
     * browser downloads it); a file without an address opens nothing.
     */
    public static void x(ChatActivity activity, File file) {
        IntentUtils.setUrl(activity, file.url).startActivity();
    }

    /**
     * The chat's rows: the text of each message (the user's own and those being sent on the right,
     * the others' on the left).
     */
    static final class MessagesAdapter extends RecyclerView.Adapter<HostMessageHolder> {
        private final List<MessageItem> items = new ArrayList<>();

        void setItems(List<? extends MessageItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public HostMessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            return new HostMessageHolder(text, text);
        }

        @Override
        public void onBindViewHolder(@NonNull HostMessageHolder holder, int position) {
            MessageItem item = items.get(position);
            String text = null;
            if (item instanceof ChatMessageItem) {
                text = ((ChatMessageItem) item).getMessage().getPlainText();
            } else if (item instanceof SendTextItem) {
                text = ((SendTextItem) item).getText();
            }
            ((TextView) holder.itemView).setGravity(item.getType() == MessageType.HOST ? Gravity.START : Gravity.END);
            holder.bind(item.getSecondaryKey(), text);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
