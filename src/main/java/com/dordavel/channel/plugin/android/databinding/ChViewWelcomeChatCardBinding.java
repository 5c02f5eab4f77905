/*
 * Binds the welcome chat card layout to typed fields: inflate builds the view tree from the layout
 * resource and passes it to bind. bind looks up the four required children by ID and creates the
 * binding only if every one is found. The root view itself must be a ChCardView, and the binding
 * holds no state beyond these final references.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView;
import io.channel.plugin.android.presentation.common.message.view.ChatView;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.button.NewChatButton;

import unnamed.ViewFinder;

import androidx.viewbinding.ViewBinding;

public final class ChViewWelcomeChatCardBinding implements ViewBinding {
  private final ChCardView rootView;

  public final NewChatButton chButtonWelcomeCardNewChat;

  public final ChCardView chLayoutWelcomeCardMessage;

  public final ChatView chViewWelcomeChat;

  public final ManagerWorkingStateView chViewWelcomeChatManagerWorkingState;

  private ChViewWelcomeChatCardBinding(ChCardView rootView,
      NewChatButton chButtonWelcomeCardNewChat, ChCardView chLayoutWelcomeCardMessage,
      ChatView chViewWelcomeChat,
      ManagerWorkingStateView chViewWelcomeChatManagerWorkingState) {
    this.rootView = rootView;
    this.chButtonWelcomeCardNewChat = chButtonWelcomeCardNewChat;
    this.chLayoutWelcomeCardMessage = chLayoutWelcomeCardMessage;
    this.chViewWelcomeChat = chViewWelcomeChat;
    this.chViewWelcomeChatManagerWorkingState = chViewWelcomeChatManagerWorkingState;
  }

  @Override
  public ChCardView getRoot() {
    return rootView;
  }

  public static ChViewWelcomeChatCardBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attach, so the card is returned detached and the caller places it.
    return inflate(inflater, null, false);
  }

  public static ChViewWelcomeChatCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand, so root is the inflated card rather than the parent
    // that inflate returns when it attaches. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ch_view_welcome_chat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChViewWelcomeChatCardBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this labeled block leaves
    // id naming the first child that was not found. Lookups stop at that first miss.
    missingId: {
      id = R.id.ch_buttonWelcomeCardNewChat;
      NewChatButton chButtonWelcomeCardNewChat = (NewChatButton) ViewFinder.findChildViewById(id, rootView);
      if (chButtonWelcomeCardNewChat == null) {
        break missingId;
      }

      id = R.id.ch_layoutWelcomeCardMessage;
      ChCardView chLayoutWelcomeCardMessage = (ChCardView) ViewFinder.findChildViewById(id, rootView);
      if (chLayoutWelcomeCardMessage == null) {
        break missingId;
      }

      id = R.id.ch_viewWelcomeChat;
      ChatView chViewWelcomeChat = (ChatView) ViewFinder.findChildViewById(id, rootView);
      if (chViewWelcomeChat == null) {
        break missingId;
      }

      id = R.id.ch_viewWelcomeChatManagerWorkingState;
      ManagerWorkingStateView chViewWelcomeChatManagerWorkingState =
          (ManagerWorkingStateView) ViewFinder.findChildViewById(id, rootView);
      if (chViewWelcomeChatManagerWorkingState == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast throws ClassCastException if the
      // layout root is not a ChCardView.
      return new ChViewWelcomeChatCardBinding((ChCardView) rootView, chButtonWelcomeCardNewChat,
          chLayoutWelcomeCardMessage, chViewWelcomeChat, chViewWelcomeChatManagerWorkingState);
    }
    // Turns the failing ID into its full resource name so the NullPointerException message names
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
