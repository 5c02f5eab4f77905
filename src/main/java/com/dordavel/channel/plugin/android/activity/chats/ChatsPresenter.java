/*
 * Connects the chat list screen to the stores and the API. Two binders push data into the view:
 * one reports the read state for the header button, the other delivers the chat items to the
 * adapter along with their count. init fetches the first page and watches the fetch state.
 * fetchUserChatNext pages on, and leaveChat and readAllChats call the API with their calls tied to
 * this presenter. release unbinds both binders.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import com.dordavel.channel.plugin.android.action.UserChatAction;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsBinder;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsReadBinder;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.selector.ChatsSelector;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

import java.util.List;

public class ChatsPresenter extends AbstractAdapterPresenter<ChatsContract.View, ChatsAdapterContract.View,
    ChatsAdapterContract.Model> implements ChatsContract.Presenter {
  private ChatsReadBinder chatsReadBinder;
  private ChatsBinder chatsBinder;

  public ChatsPresenter(ChatsContract.View view, ChatsAdapterContract.View adapterView,
      ChatsAdapterContract.Model adapterModel) {
    super(view, adapterView, adapterModel);
    chatsReadBinder = new ChatsReadBinder(this::onReadStateChange);
    // onChatsLoaded runs on each emission from this binder, so every change to the chat items
    // refreshes both the list and the empty-state switch.
    chatsBinder = new ChatsBinder(-1, this::onChatsLoaded);
  }

  private void onReadStateChange(ChatsReadState state) {
    view.onReadStateChange(state);
  }

  private void onChatsLoaded(List<ChatItem> chatItems) {
    adapterView.updateChatItems(chatItems);
    // The count goes to the view after the adapter is updated, so the list or the empty view is
    // chosen from the same items that were just shown.
    view.onChatsCountChange(chatItems.size());
  }

  /**
   * Both binders are told about the reading state, so the chat items and the header button change
   * together while the read-all call is running.
   */
  private void setReading(boolean reading) {
    chatsBinder.setReading(reading);
    chatsReadBinder.setReading(reading);
  }

  @Override
  public void fetchUserChatNext() {
    String next = UserChatStore.get().getNext().get();
    // A page is requested only when the store holds a next cursor and neither kind of user-chats
    // request is running. A null cursor means there are no more pages, and the running check stops
    // a bottom scroll from firing duplicate requests.
    if (next != null && !Api.isRunning(ActionType.REQUEST_USER_CHATS) && !Api.isRunning(ActionType.REQUEST_USER_CHATS_CONTINUOUS)) {
      UserChatAction.fetchUserChats(next);
    }
  }

  @Override
  public void init() {
    // The first page: nothing else loads the user's chats into the store.
    UserChatAction.fetchUserChats(null);
    // The fetch state drives the view's loading, error and list visibility.
    bind(ChatsSelector.bindUserChatsFetchState(this.view::onUserChatsFetchStateChange));
  }

  @Override
  public void leaveChat(ChatItem item) {
    // Only user chats that have an id can be left. Any other item kind is ignored with no
    // feedback.
    if (item instanceof UserChatItem && item.getId() != null) {
      view.showProgress(ResUtils.getString("ch.chat.delete_progress"));
      Api.leaveUserChat(item.getId())
        .run(new RestSubscriber<Void>() {
          @Override
          public void onCompleted() {
            view.hideProgress();
          }

          @Override
          public void onNext(Void aVoid) {
            // The session is removed only when the call succeeds. The store update then reaches
            // the list through the chats binder.
            UserChatStore.get().getSessions().removeByKey(item.getId());
          }
        })
        .bind(this, BindAction.LEAVE_CHAT);
    }
  }

  @Override
  public void readAllChats() {
    // Checking for a running READ_CHATS call stops repeated taps from starting a second read-all.
    if (!isRunning(BindAction.READ_CHATS)) {
      setReading(true);
      Api.readAll()
        .onComplete(() -> {
          // Reading is cleared only in onComplete, so a call that fails without completing would
          // leave the reading state set.
          setReading(false);
        })
        .call()
        .bind(this, BindAction.READ_CHATS);
    }
  }

  @Override
  public void release() {
    // Both binders are unbound after the base release, so their callbacks stop calling into a view
    // that has been released.
    super.release();
    chatsReadBinder.unbind();
    chatsBinder.unbind();
  }
}
