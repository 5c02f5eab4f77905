package com.dordavel.channel.plugin.android.activity.common.userchat.model;

import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem;

/** A row of a chat list. */
public interface ChatItem {
  /** The user chat's id; null for a row that is no user chat. */
  String getId();

  /** The id of the chat the row opens. */
  String getSubKey();

  /** What the row shows: avatar, name, last message, time and badge. */
  BaseMessageContentItem getContent();

  /** Rows are ordered by this time, newest first. */
  long getUpdatedAt();
}
