/*
 * Declares what the chat list's presenter may call on its adapter: a view side that takes whole
 * lists, and a model side with no methods.
 */
package com.dordavel.channel.plugin.android.activity.chats.contract;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

import java.util.List;

/** The chat list's adapter as its presenter sees it. */
public interface ChatsAdapterContract {

  interface View {
    /** The whole list of chats to show, replacing the shown one. */
    void updateChatItems(List<ChatItem> chatItems);
  }

  interface Model {
  }
}
