/*
 * The three states the new-chat button is drawn in, from fully usable to disabled.
 */
package com.dordavel.channel.plugin.android.enumerate;

/** The new chat button: ENABLED and DIMMED start a chat, DISABLED when the channel takes no new chats. */
public enum StartButtonState {
  ENABLED,
  DIMMED,
  DISABLED
}
