/*
 * Inflates the chats layout and binds eleven of its descendants, plus the FrameLayout root, into
 * public final fields. inflate always passes false to the inflater, attaches the root itself when
 * asked, and then hands the root to bind. bind looks up each view in a fixed order inside a
 * labelled block and leaves through a break at the first missing one. The code after the block
 * turns the last id tried into its resource name for the thrown exception. The fields are set
 * once, so the binding stays tied to the one inflated tree.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import io.channel.plugin.android.view.ChLoadingBox;
import io.channel.plugin.android.view.base.ChImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

/**
 * Binding of the lounge chats tab (ch_plugin_activity_chats): navigation bar, read-all bar, the chat list in a loading box, the empty text, the new chat button and the error close button.
 */
public final class ChPluginActivityChatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChImageView chButtonChatsErrorClose;

  @NonNull
  public final TextView chButtonChatsStartNewChat;

  @NonNull
  public final TextView chButtonReadChats;

  @NonNull
  public final GlobalNavigation chGnbChats;

  @NonNull
  public final TextView chLayoutChatsEmpty;

  @NonNull
  public final FrameLayout chLayoutChatsStartNewChat;

  @NonNull
  public final LinearLayout chLayoutReadChats;

  @NonNull
  public final ChLoadingBox chLoaderChats;

  @NonNull
  public final ProgressBar chProgressReadChats;

  @NonNull
  public final RecyclerView chRecyclerChats;

  @NonNull
  public final TextView chTextReadChats;

  private ChPluginActivityChatsBinding(@NonNull FrameLayout rootView,
      @NonNull ChImageView chButtonChatsErrorClose,
      @NonNull TextView chButtonChatsStartNewChat,
      @NonNull TextView chButtonReadChats,
      @NonNull GlobalNavigation chGnbChats,
      @NonNull TextView chLayoutChatsEmpty,
      @NonNull FrameLayout chLayoutChatsStartNewChat,
      @NonNull LinearLayout chLayoutReadChats,
      @NonNull ChLoadingBox chLoaderChats,
      @NonNull ProgressBar chProgressReadChats,
      @NonNull RecyclerView chRecyclerChats,
      @NonNull TextView chTextReadChats) {
    this.rootView = rootView;
    this.chButtonChatsErrorClose = chButtonChatsErrorClose;
    this.chButtonChatsStartNewChat = chButtonChatsStartNewChat;
    this.chButtonReadChats = chButtonReadChats;
    this.chGnbChats = chGnbChats;
    this.chLayoutChatsEmpty = chLayoutChatsEmpty;
    this.chLayoutChatsStartNewChat = chLayoutChatsStartNewChat;
    this.chLayoutReadChats = chLayoutReadChats;
    this.chLoaderChats = chLoaderChats;
    this.chProgressReadChats = chProgressReadChats;
    this.chRecyclerChats = chRecyclerChats;
    this.chTextReadChats = chTextReadChats;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps inflation and attachment as two
    // steps, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.ch_plugin_activity_chats, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child view; the first one missing is reported by its resource name. */
  @NonNull
  public static ChPluginActivityChatsBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read the last id assigned.
    int id;
    // Each break jumps past the return to the error path below, and the block can only end at that
    // return, so reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.ch_buttonChatsErrorClose;
      // The local variable's declared type fixes the expected class, so a view of another class
      // under this id fails here with ClassCastException.
      ChImageView chButtonChatsErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatsErrorClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonChatsStartNewChat;
      TextView chButtonChatsStartNewChat = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatsStartNewChat == null) {
        break missingId;
      }

      id = R.id.ch_buttonReadChats;
      TextView chButtonReadChats = ViewBindings.findChildViewById(rootView, id);
      if (chButtonReadChats == null) {
        break missingId;
      }

      id = R.id.ch_gnbChats;
      GlobalNavigation chGnbChats = ViewBindings.findChildViewById(rootView, id);
      if (chGnbChats == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatsEmpty;
      TextView chLayoutChatsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatsEmpty == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatsStartNewChat;
      FrameLayout chLayoutChatsStartNewChat = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatsStartNewChat == null) {
        break missingId;
      }

      id = R.id.ch_layoutReadChats;
      LinearLayout chLayoutReadChats = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutReadChats == null) {
        break missingId;
      }

      id = R.id.ch_loaderChats;
      ChLoadingBox chLoaderChats = ViewBindings.findChildViewById(rootView, id);
      if (chLoaderChats == null) {
        break missingId;
      }

      id = R.id.ch_progressReadChats;
      ProgressBar chProgressReadChats = ViewBindings.findChildViewById(rootView, id);
      if (chProgressReadChats == null) {
        break missingId;
      }

      id = R.id.ch_recyclerChats;
      RecyclerView chRecyclerChats = ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerChats == null) {
        break missingId;
      }

      id = R.id.ch_textReadChats;
      TextView chTextReadChats = ViewBindings.findChildViewById(rootView, id);
      if (chTextReadChats == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new ChPluginActivityChatsBinding((FrameLayout) rootView, chButtonChatsErrorClose, chButtonChatsStartNewChat, chButtonReadChats, chGnbChats, chLayoutChatsEmpty, chLayoutChatsStartNewChat, chLayoutReadChats, chLoaderChats, chProgressReadChats, chRecyclerChats, chTextReadChats);
    }
    // Example: if the first four lookups succeed and the chats-empty text is absent, id still
    // holds R.id.ch_layoutChatsEmpty and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException, not a custom type, reports the missing view to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
