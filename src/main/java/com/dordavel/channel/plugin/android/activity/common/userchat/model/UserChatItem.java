/*
 * Adapts one producer content item to a chat row, reading the id, the opening key, the content and
 * the time straight from it.
 */
package com.dordavel.channel.plugin.android.activity.common.userchat.model;

import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem;
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem;

/** A user chat's row: its last message with the manager's, bot's or channel's avatar and name. */
public class UserChatItem implements ChatItem {
  private final ChatMessageContentItem content;

  public UserChatItem(ChatMessageContentItem content) {
    this.content = content;
  }

  @Override
  public String getId() {
    return content.getUserChat().getId();
  }

  @Override
  public String getSubKey() {
    return content.getChatId();
  }

  @Override
  public BaseMessageContentItem getContent() {
    return content;
  }

  @Override
  public long getUpdatedAt() {
    // The sort time comes from the content item, so ChatListCallback orders rows by whatever time
    // the producer set.
    return content.getUpdatedAt();
  }
}
