/*
 * Reports to the callback which assigned manager, if any, the chat header should show and whether
 * the header shows at all. The result is recomputed whenever the channel state or the manager map
 * emits. The lambda reads the userChat field each time it runs, so it uses whichever chat
 * setUserChat last stored.
 */
package com.dordavel.channel.plugin.android.activity.chat.binder;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.binder.Binder2;
import com.dordavel.channel.plugin.android.store.state.EntityMapState;
import com.dordavel.channel.plugin.android.store.state.State;
import rx.functions.Action2;

import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.api.Manager;

public class ChatHeaderBinder extends Binder {
  private StoreBinder binder;
  private UserChat userChat;

  public ChatHeaderBinder(UserChat userChat, Action2<Manager, Boolean> out) {
    this.userChat = userChat;
    State<Channel> channelState = ChannelStore.get().getChannelState();
    EntityMapState<Manager> managerMapState = ManagerStore.get().getManagers();
    binder = new Binder2<>(channelState, managerMapState)
        .bind((channel, managers) -> {
          Boolean display = true;
          Manager manager = null;
          // A missing chat, or a chat with no state yet, yields (null, false). With no assignee
          // the result is (null, true).
          if (this.userChat == null || this.userChat.getState() == null) {
            display = false;
          } else if (this.userChat.getAssigneeId() != null) {
            manager = managers.get(this.userChat.getAssigneeId());
            // An assignee absent from the map, or one flagged to display as the channel, yields a
            // null manager while display stays true.
            if (manager == null || manager.getDisplayAsChannel()) {
              manager = null;
            }
          }

          out.call(manager, display);
        });
  }

  public void setUserChat(UserChat userChat) {
    this.userChat = userChat;
    // The chat is stored before revoke is called, so any re-run triggered here already sees the
    // new chat.
    binder.revoke();
  }

  @Override
  public void unbind() {
    binder.unbind();
  }
}
