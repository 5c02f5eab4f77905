package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.store.BotStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;

/** Loads the user's chats page by page into the stores. */
public class UserChatAction {

  /**
   * Fetches the page of the user's chats that starts at the next cursor (null for the first page)
   * into UserChatStore (chats, sessions, the following cursor, the fetch state) and their managers
   * and bots into their stores.
   */
  public static void fetchUserChats(String next) {
    UserChatStore store = UserChatStore.get();
    if (next == null) {
      store.getUserChatsFetchState().set(FetchState.LOADING);
    }
    Api.start(next == null ? ActionType.REQUEST_USER_CHATS : ActionType.REQUEST_USER_CHATS_CONTINUOUS,
        Api.getUserChats("DESC", next, 50)
            .onError(error -> store.getUserChatsFetchState().set(FetchState.FAILED))
            .call(repo -> {
              ManagerStore.get().getManagers().add(repo.getManagers());
              BotStore.get().getBots().add(repo.getBots());
              store.getSessions().add(repo.getSessions());
              store.getUserChats().add(repo.getUserChats());
              store.getNext().set(repo.getNext());
              store.getUserChatsFetchState().set(FetchState.COMPLETE);
            }));
  }
}
