/*
 * Turns the channel's allow-new-chat flag into the two start button states, passing each change on
 * to the screen's callback.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;

import io.channel.plugin.android.selector.ChannelOperationSelectorKt;
import kotlin.Unit;
import rx.functions.Action1;

/** Channel-wide states for the plugin's screens. */
public class ChannelSelector {

  /** The new chat button's state: enabled while the channel takes new chats, else disabled. */
  public static Binder bindStartButtonState(Action1<StartButtonState> callback) {
    return ChannelOperationSelectorKt.INSTANCE.bindAllowNewChat((allowNewChat, nextOperatingAt) -> {
      callback.call(allowNewChat ? StartButtonState.ENABLED : StartButtonState.DISABLED);
      // The Kotlin function type demands a Unit result, which a Java lambda must return
      // explicitly.
      return Unit.INSTANCE;
    });
  }
}
