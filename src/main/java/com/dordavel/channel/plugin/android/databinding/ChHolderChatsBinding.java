/*
 * Binds the chats holder layout: a ChFrameLayout root with a single ChatView child. inflate
 * creates the root and calls bind, which looks up the ChatView by id and either builds the binding
 * or throws a NullPointerException naming that id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.presentation.common.message.view.ChatView;
import io.channel.plugin.android.view.base.ChFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChHolderChatsBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChatView chViewChats;

  private ChHolderChatsBinding(@NonNull ChFrameLayout rootView, @NonNull ChatView chViewChats) {
    this.rootView = rootView;
    this.chViewChats = chViewChats;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root itself. Attaching, if requested,
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.ch_holder_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderChatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_viewChats;
      // With only one lookup, the id reported on failure is always the ChatView's id.
      ChatView chViewChats = (ChatView) ViewBindings.findChildViewById(rootView, id);
      if (chViewChats == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ChFrameLayout.
      return new ChHolderChatsBinding((ChFrameLayout) rootView, chViewChats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
