/*
 * Loads the user's chats from the server into the stores. fetchUserChats pages through the chat
 * list 50 at a time, and fetchUserChat refreshes a single chat and announces it on RxBus. All
 * store writes happen inside the Api callbacks; the fetch state moves to LOADING only for the
 * first page, then to COMPLETE or FAILED.
 */
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.RxBus;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.store.BotStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;

import io.channel.plugin.android.model.api.Manager;
import io.channel.plugin.android.model.response.ChatSessionBus;
import io.channel.plugin.android.model.socket.UserChatSocketData;

import java.util.Collections;

/** Loads the user's chats page by page into the stores. */
public class UserChatAction {

  /**
   * Fetches the page of the user's chats that starts at the next cursor (null for the first page)
   * into UserChatStore (chats, sessions, the following cursor, the fetch state) and their managers
   * and bots into their stores.
   */
  public static void fetchUserChats(String next) {
    UserChatStore store = UserChatStore.get();
    // Only the first page sets LOADING; a failure on any page sets FAILED.
    if (next == null) {
      store.getUserChatsFetchState().set(FetchState.LOADING);
    }
    // The first page and its continuations run under different action types; chats are requested
    // newest first ("DESC"), 50 per page.
    Api.start(next == null ? ActionType.REQUEST_USER_CHATS : ActionType.REQUEST_USER_CHATS_CONTINUOUS,
        Api.getUserChats("DESC", next, 50)
            .onError(error -> store.getUserChatsFetchState().set(FetchState.FAILED))
            .call(repo -> {
              ManagerStore.get().getManagers().add(repo.getManagers());
              BotStore.get().getBots().add(repo.getBots());
              store.getSessions().add(repo.getSessions());
              store.getUserChats().add(repo.getUserChats());
              // The answered cursor replaces the old one, and passing it to the next call fetches
              // the following page.
              store.getNext().set(repo.getNext());
              store.getUserChatsFetchState().set(FetchState.COMPLETE);
            }));
  }

  /**
   * The chat has a new message (a push told of it, or the user sent one): the chat as the server
   * now holds it goes into the stores and, with its session, its last message and that message's
   * manager, to the screens bound to the bus (the open chat, the lounge's chats).
   */
  public static void fetchUserChat(String chatId) {
    Api.getUserChat(chatId).call(repo -> {
      // A missing chat ends the refresh with no store write and no bus post.
      if (repo.getUserChat() == null) return;
      UserChatStore.get().getUserChats().add(Collections.singletonList(repo.getUserChat()));
      if (repo.getSession() != null) {
        UserChatStore.get().getSessions().add(Collections.singletonList(repo.getSession()));
        // The session goes on the bus only when the answer has one.
        RxBus.post(new ChatSessionBus(repo.getSession(), false));
      }
      Message message = repo.getMessage();
      Manager manager = null;
      if (message != null && repo.getManagers() != null) {
        for (Manager each : repo.getManagers()) {
          // The manager is the one whose id equals the message's personId. With several matches
          // the last one wins, and with none it stays null.
          if (each.getId().equals(message.getPersonId())) manager = each;
        }
      }
      // Posted even without a message or manager; those fields are then null.
      RxBus.post(new UserChatSocketData(repo.getUserChat(), message, manager, repo.getBot()));
    });
  }
}
