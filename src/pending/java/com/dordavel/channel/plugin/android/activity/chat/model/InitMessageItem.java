/*
 * A chat's opening item, stamped with the time it was created and holding the bot that speaks it.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.selector.BotSelector;
import com.dordavel.channel.plugin.android.util.TimeUtils;

import io.channel.plugin.android.model.api.Bot;
import io.channel.plugin.android.model.entity.PersonEntity;

public abstract class InitMessageItem implements MessageItem {
  private long createdAt;
  private PersonEntity defaultBot;

  public InitMessageItem() {
    this(null);
  }

  public InitMessageItem(Bot bot) {
    createdAt = TimeUtils.getCurrentTime();
    // A null bot, including one from the no-argument constructor, falls back to the default bot
    // chosen at construction time.
    defaultBot = (bot == null) ? BotSelector.getDefaultBot() : bot;
  }

  public long getCreatedAt() {
    return createdAt;
  }

  public PersonEntity getDefaultBot() {
    return defaultBot;
  }

  @Override
  public Long getPrimaryKey() {
    // The creation time is the key, so two items created in the same time unit share a key.
    return createdAt;
  }
}
