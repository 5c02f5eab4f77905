/*
 * Splits the chat list screen in two. The view shows progress, scroll position, count, read state
 * and fetch state. The presenter loads the next chats, leaves a chat and marks all chats read, on
 * top of the base activity presenter's contract.
 */
package com.dordavel.channel.plugin.android.activity.chats.contract;

import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.enumerate.FetchState;

/** The user's chat list screen: the View shows the list's state, the Presenter loads and acts on the chats. */
public interface ChatsContract {

  interface View {
    void showProgress(String message);

    void hideProgress();

    /** Whether the list is scrolled to its start. */
    boolean isOnTop();

    void scrollToTop();

    void onChatsCountChange(int count);

    void onReadStateChange(ChatsReadState state);

    void onUserChatsFetchStateChange(FetchState state);
  }

  interface Presenter extends BaseActivity.Presenter {
    void fetchUserChatNext();

    void leaveChat(ChatItem item);

    void readAllChats();
  }
}
