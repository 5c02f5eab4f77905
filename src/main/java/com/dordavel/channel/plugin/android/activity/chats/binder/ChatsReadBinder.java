/*
 * Reports one read state for the chat list from the sessions store, recomputed on every sessions
 * change and on every setReading call. READING takes priority over the unread flag. The flag is
 * kept between calls so the right state can be sent again when reading ends.
 */
package com.dordavel.channel.plugin.android.activity.chats.binder;

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;


import rx.functions.Action1;

/** Whether any of the user's chats has unread messages or alerts, or READING while they are marked read. */
public class ChatsReadBinder {
  private final Action1<ChatsReadState> callback;
  private final Binder binder;
  private boolean reading;
  private boolean hasUnread;

  public ChatsReadBinder(Action1<ChatsReadState> callback) {
    this.callback = callback;
    binder = new Binder1<>(UserChatStore.get().getSessions()).bind(sessions -> {
      // Reset before the loop so it reflects only the current sessions; with no sessions the state
      // is ALL_READ.
      hasUnread = false;
      for (Session session : sessions.values()) {
        // A session with unread 0 but alert 2 still counts as unread.
        hasUnread |= session.getUnread() > 0 || session.getAlert() > 0;
      }
      emit();
    });
  }

  private void emit() {
    callback.call(reading ? ChatsReadState.READING : hasUnread ? ChatsReadState.HAS_UNREAD : ChatsReadState.ALL_READ);
  }

  public void setReading(boolean reading) {
    this.reading = reading;
    emit();
  }

  public void unbind() {
    binder.unbind();
  }
}
