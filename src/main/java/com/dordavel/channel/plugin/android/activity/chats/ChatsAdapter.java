/*
 * Holds the chat list in a SortedList and binds each entry to a ChatHolder. The presenter pushes
 * each full list through updateChatItems. The SortedList callback, built around this adapter,
 * orders the items and tells the adapter which rows changed.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract;
import com.dordavel.channel.plugin.android.activity.common.userchat.callback.ChatListCallback;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.viewholder.ChatHolder;
import com.dordavel.channel.plugin.android.base.adapter.BaseAdapter;

import java.util.List;

import androidx.recyclerview.widget.SortedList;

public class ChatsAdapter extends BaseAdapter<ChatHolder> implements ChatsAdapterContract.View,
    ChatsAdapterContract.Model {
  private final SortedList<ChatItem> items;
  private OnChatClickListener chatClickListener;

  public ChatsAdapter() {
    super();
    // The callback receives this adapter, so SortedList changes turn into RecyclerView change
    // notifications without any explicit notify calls here.
    items = new SortedList<>(ChatItem.class, new ChatListCallback(this));
  }

  @Override
  public ChatHolder onCreateViewHolder(ViewGroup parent, int i) {
    // The view type is ignored. Every row is a ChatHolder sharing the single click listener that
    // was set at the time the holder is created.
    return ChatHolder.newInstance(parent, chatClickListener);
  }

  @Override
  public void onBindViewHolder(ChatHolder holder, int i) {
    holder.bind(items.get(i));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * This must be set before the first holders are created, because each holder keeps the listener
   * it was built with.
   */
  public void setChatClickListener(OnChatClickListener chatClickListener) {
    this.chatClickListener = chatClickListener;
  }

  @Override
  public void updateChatItems(List<ChatItem> chatItems) {
    // replaceAll swaps in the whole list as one batch, so rows missing from chatItems are removed
    // and the remaining rows are updated or inserted.
    items.replaceAll(chatItems);
  }
}
