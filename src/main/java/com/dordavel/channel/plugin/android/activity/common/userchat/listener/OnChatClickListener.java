/*
 * Receives the chat item of a row that ChatHolder reports as tapped or long-pressed.
 */
package com.dordavel.channel.plugin.android.activity.common.userchat.listener;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

/** A chat row was tapped (open the chat) or long-pressed (offer to leave it). */
public interface OnChatClickListener {
  void onChatItemClick(ChatItem item);

  void onChatItemLongClick(ChatItem item);
}
