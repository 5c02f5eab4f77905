/*
 * Turns four store states into chat rows. A combined binding runs again on any change, gathers
 * each chat's last message, and hands chats, sessions and messages to a message producer, which
 * calls back with content items. The callback caps the rows at limit. It then delivers them at
 * once or, while reading is set, holds only the latest list until setReading(false) releases it.
 * unbind ends the store binding.
 */
package com.dordavel.channel.plugin.android.activity.chats.binder;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.BotStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem;
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer;
import kotlin.Unit;
import rx.functions.Action1;

/**
 * The user's chats in the store as rows, newest first: each chat that has a session, with its last
 * message and the manager's, bot's or channel's avatar and name. Rebuilt when the chats, sessions,
 * managers or bots change; while the chats are being marked read the rows wait and come after.
 */
public class ChatsBinder {
  private final int limit;
  private final Action1<List<ChatItem>> callback;
  private final ChatMessageItemsProducer producer;
  private final Binder binder;
  private boolean reading;
  private List<ChatItem> pending;

  /** limit: at most this many rows; -1 for all. */
  public ChatsBinder(int limit, Action1<List<ChatItem>> callback) {
    this.limit = limit;
    this.callback = callback;
    // The producer reports through this lambda; it returns Unit.INSTANCE only because the Kotlin
    // function type needs a value.
    producer = new ChatMessageItemsProducer(items -> {
      onItems(items);
      return Unit.INSTANCE;
    });
    binder = new Binder4<>(
        UserChatStore.get().getUserChats(),
        UserChatStore.get().getSessions(),
        ManagerStore.get().getManagers(),
        BotStore.get().getBots()
    ).bind((userChats, sessions, managers, bots) -> {
      List<Message> messages = new ArrayList<>();
      for (UserChat userChat : userChats.values()) {
        // A chat with no last message adds nothing to messages but is still passed to the producer
        // as a chat.
        if (userChat.getLastMessage() != null) {
          messages.add(userChat.getLastMessage());
        }
      }
      // Managers and bots are read from their stores by the producer.
      producer.reset();
      producer.handleResponse(new ArrayList<>(userChats.values()), new ArrayList<>(sessions.values()), messages,
          Collections.emptyList(), Collections.emptyList());
    });
  }

  private void onItems(List<ChatMessageContentItem> items) {
    List<ChatItem> chatItems = new ArrayList<>();
    for (ChatMessageContentItem item : items) {
      // The cap is checked before each add. With limit 3 and 5 items, the first 3 are kept; limit
      // 0 keeps none; any negative limit keeps all.
      if (limit >= 0 && chatItems.size() >= limit) {
        break;
      }
      chatItems.add(new UserChatItem(item));
    }
    if (reading) {
      // Only the newest list is held: a later rebuild during reading overwrites an earlier pending
      // list.
      pending = chatItems;
    } else {
      callback.call(chatItems);
    }
  }

  public void setReading(boolean reading) {
    this.reading = reading;
    // Turning reading on only makes later lists wait. Turning it off delivers the held list once
    // and clears it, and does nothing if no list was held.
    if (!reading && pending != null) {
      List<ChatItem> items = pending;
      pending = null;
      callback.call(items);
    }
  }

  public void unbind() {
    binder.unbind();
  }
}
