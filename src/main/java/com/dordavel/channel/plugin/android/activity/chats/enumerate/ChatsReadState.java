/*
 * The three states ChatsReadBinder reports; READING takes priority over the other two.
 */
package com.dordavel.channel.plugin.android.activity.chats.enumerate;

/** Whether the user's chats have unread messages, are being marked read, or are all read. */
public enum ChatsReadState {
  HAS_UNREAD,
  READING,
  ALL_READ
}
