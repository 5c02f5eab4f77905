/*
 * Orders chat rows in a RecyclerView sorted list by time, newest first. Rows are matched by the
 * chat they open, and every kept row is reported as changed so the adapter binds it again.
 */
package com.dordavel.channel.plugin.android.activity.common.userchat.callback;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

/** Keeps a sorted chat list newest first and tells the adapter what moved; a row is one chat. */
public class ChatListCallback extends SortedListAdapterCallback<ChatItem> {

  public ChatListCallback(RecyclerView.Adapter<?> adapter) {
    super(adapter);
  }

  @Override
  public int compare(ChatItem o1, ChatItem o2) {
    // The arguments are swapped to get descending order: times 200 and 100 give a negative result,
    // so 200 sorts first.
    return Long.compare(o2.getUpdatedAt(), o1.getUpdatedAt());
  }

  @Override
  public boolean areContentsTheSame(ChatItem oldItem, ChatItem newItem) {
    // A kept chat is always rebound: its row may show a new message, name or badge.
    return false;
  }

  @Override
  public boolean areItemsTheSame(ChatItem item1, ChatItem item2) {
    // Two rows that open the same chat count as one row, so an update replaces that row in place
    // instead of adding a second.
    return item1.getSubKey().equals(item2.getSubKey());
  }
}
