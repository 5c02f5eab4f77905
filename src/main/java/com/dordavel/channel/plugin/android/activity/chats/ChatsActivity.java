/*
 * Shows the user's chat list with a header button that marks every chat read, a button that starts
 * a new chat, and empty, error and loading views. The presenter drives the screen through the
 * ChatsContract.View callbacks, and this activity calls back into it for paging, reading all chats
 * and leaving a chat. The adapter is handed to the presenter twice, as its view and as its model,
 * so list data reaches the RecyclerView through the adapter alone. Chat screens are opened with
 * request code 21, and a result of 22 opens a fresh one.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.button.ChatStartButton;
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog;
import com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener;

public class ChatsActivity extends BaseActivity implements ChatsContract.View, OnChatClickListener {
  private ChatsAdapter adapter;
  private LinearLayoutManager layoutManager;
  private ChatsContract.Presenter presenter;
  private String page;
  private ChatStartButton startButton;
  private LinearLayout buttonChatsRead;
  private View progressChatsHeaderItemRead;
  private AppCompatImageView imageChatsHeaderItemRead;
  private RecyclerView recyclerViewChats;
  private View progressChats;
  private View layoutChats;
  private View viewChatsError;
  private View viewChatsEmpty;

  @Override
  @Initializer
  public boolean onCreate() {
    // The layout has to be set before any findViewById call below, or those lookups find nothing.
    init(R.layout.ch_plugin_activity_user_chats);
    // The page extra is passed on to every chat screen this activity opens.
    page = getString("page");
    initNavigation().activateBackpress().bindChannel().bindUserAlertCount().activateBackground()
        .addButton(GlobalNavigation.Button.EXIT);

    layoutChats = findViewById(R.id.ch_layoutChats);
    viewChatsError = findViewById(R.id.ch_layoutErrorRefreshChats);
    buttonChatsRead = findViewById(R.id.ch_buttonChatsHeaderItemRead);
    // The lambda reads the presenter field when the button is clicked. The field is assigned at
    // the end of onCreate, so a click can only reach the presenter after that.
    buttonChatsRead.setOnClickListener(v -> presenter.readAllChats());
    progressChatsHeaderItemRead = findViewById(R.id.ch_progressChatsHeaderItemRead);
    imageChatsHeaderItemRead = findViewById(R.id.ch_imageChatsHeaderItemRead);
    adapter = new ChatsAdapter();
    adapter.setChatClickListener(this);

    layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    recyclerViewChats = findViewById(R.id.ch_recyclerViewChats);
    recyclerViewChats.setLayoutManager(layoutManager);
    recyclerViewChats.setAdapter(adapter);
    // With no item animator, replacing the items in the SortedList updates rows in place without
    // change animations.
    recyclerViewChats.setItemAnimator(null);

    // Keep at most 40 recycled views of view type 0 in the pool.
    int maxRecycledViews = 40;
    RecyclerView.RecycledViewPool pool = recyclerViewChats.getRecycledViewPool();
    pool.setMaxRecycledViews(0, maxRecycledViews);

    // Reaching the bottom asks the presenter for the next page. Reaching the top does nothing.
    recyclerViewChats.addOnScrollListener(new InfiniteScrollListener() {
      @Override
      public void scrollAttachedToBottom() {
        presenter.fetchUserChatNext();
      }

      @Override
      public void scrollAttachedToTop() {
      }
    });

    startButton = findViewById(R.id.ch_buttonChatsStartNewChat);
    startButton.setOnClickListener(v -> startNewChat());
    // The start button is visible in every start-button state except DISABLED.
    ChannelSelector.bindStartButtonState(state -> {
      Views.setVisibility(startButton, state != StartButtonState.DISABLED);
    }).bind(this);

    progressChats = findViewById(R.id.ch_progressChats);
    viewChatsEmpty = findViewById(R.id.ch_layoutChatsEmpty);
    // The presenter is built last because it receives this fully initialised view and the adapter
    // as both its view and its model contracts.
    bindPresenter(presenter = new ChatsPresenter(this, adapter, adapter));
    return true;
  }

  private void startNewChat() {
    // Request code 21 routes the chat screen's result back to onActivityResult.
    ChatUtils.createChatActivityIntent(this, page).startActivityForResult(21);
  }

  @Override
  public boolean isOnTop() {
    // A negative direction checks upward scrolling, so this is true when the list cannot scroll up
    // any further, meaning it is at its first row.
    return !recyclerViewChats.canScrollVertically(-1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A chat screen that finishes with result 22 is replaced by a new chat screen with no
    // transition animation. Any other request or result code is ignored here.
    if (requestCode == 21 && resultCode == 22) {
      ChatUtils.createChatActivityIntent(this, page)
          .setTransition(Transition.NONE)
          .startActivityForResult(21);
    }
  }

  @Override
  public void onChatItemClick(ChatItem item) {
    // The item's sub key is passed as chatId so that the chat screen opens that existing chat.
    ChatUtils.createChatActivityIntent(this, page)
        .putExtra("chatId", item.getSubKey())
        .startActivityForResult(21);
  }

  @Override
  public void onChatItemLongClick(ChatItem item) {
    // Only the leave button acts on the chat, through presenter.leaveChat. Cancel and back press
    // just close the dialog.
    new ChannelDialog(this)
        .setTitle(ResUtils.getString("ch.chat.menu.leave_chat"))
        .setDescription(ResUtils.getString("ch.chat.menu.leave_chat.content"))
        .addButton(ButtonType.CANCEL)
        .addButton(
            ResUtils.getString("ch.chat.menu.leave"),
            ResUtils.getColor(R.color.ch_bgtxt_red_normal),
            ResUtils.getColor(R.color.ch_bgtxt_absolute_white_dark),
            v -> presenter.leaveChat(item)
        )
        .allowBackpress(true)
        .show();
  }

  @Override
  public void onChatsCountChange(int count) {
    // Only the count decides between the list and the empty view. A count of 0 hides the list,
    // even if a fetch later completes.
    if (count > 0) {
      layoutChats.setVisibility(View.VISIBLE);
      viewChatsEmpty.setVisibility(View.GONE);
    } else {
      layoutChats.setVisibility(View.GONE);
      viewChatsEmpty.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onReadStateChange(ChatsReadState state) {
    // The button is clickable only when there are unread chats. While READING it stays visible
    // with the spinner, and when ALL_READ it is hidden entirely.
    buttonChatsRead.setClickable(state == ChatsReadState.HAS_UNREAD);
    Views.setVisibility(buttonChatsRead, state != ChatsReadState.ALL_READ);
    Views.setVisibility(imageChatsHeaderItemRead, state == ChatsReadState.HAS_UNREAD);
    Views.setVisibility(progressChatsHeaderItemRead, state == ChatsReadState.READING);
  }

  @Override
  public void onUserChatsFetchStateChange(FetchState state) {
    // The error view is hidden first, so only a FAILED state leaves it showing.
    viewChatsError.setVisibility(View.GONE);
    // States other than FAILED and COMPLETE change nothing else, so the loading progress stays
    // visible until the first COMPLETE. A FAILED state never hides it.
    switch (state) {
      case FAILED:
        layoutChats.setVisibility(View.GONE);
        viewChatsError.setVisibility(View.VISIBLE);
        break;
      case COMPLETE:
        progressChats.setVisibility(View.GONE);
        layoutChats.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  public void scrollToTop() {
    // Scrolling the layout manager jumps straight to the first row without smooth scrolling.
    layoutManager.scrollToPosition(0);
  }
}
