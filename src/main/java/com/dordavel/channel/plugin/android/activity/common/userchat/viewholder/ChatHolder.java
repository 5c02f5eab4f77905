/*
 * Holds one chat row inflated from its binding. The click listeners are set once in the
 * constructor and read the item field, which bind updates. A recycled holder therefore always
 * reports the chat it shows now.
 */
package com.dordavel.channel.plugin.android.activity.common.userchat.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.databinding.ChHolderChatsBinding;

/** A chat row (the chat view of the lounge's chats tab); a tap or long press reports the bound chat. */
public class ChatHolder extends RecyclerView.ViewHolder {
  private final ChHolderChatsBinding binding;
  private ChatItem item;

  private ChatHolder(ChHolderChatsBinding binding, OnChatClickListener listener) {
    super(binding.getRoot());
    this.binding = binding;
    // Null until the first bind, so a tap before it does nothing.
    binding.getRoot().setOnClickListener(v -> {
      if (item != null && listener != null) {
        listener.onChatItemClick(item);
      }
    });
    binding.getRoot().setOnLongClickListener(v -> {
      if (item != null && listener != null) {
        listener.onChatItemLongClick(item);
      }
      // The long press is consumed even without a listener or item, so the view never also runs a
      // click when the finger lifts.
      return true;
    });
  }

  public static ChatHolder newInstance(ViewGroup parent, OnChatClickListener listener) {
    // Inflated with the parent only for its layout params and not attached; RecyclerView attaches
    // the view itself.
    return new ChatHolder(ChHolderChatsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
  }

  public void bind(ChatItem item) {
    this.item = item;
    binding.chViewChats.setItem(item.getContent());
  }
}
