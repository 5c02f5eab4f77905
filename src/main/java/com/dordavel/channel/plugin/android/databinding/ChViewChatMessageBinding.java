/*
 * Wraps the ch_view_chat_message row, which holds an avatar, an AI image, a content column, alert
 * text, three message views (block, link preview and plain text), a name, a time and an unread
 * indicator. inflate builds the row and optionally adds it to a parent. bind looks up all ten
 * children in a fixed order and stops at the first absent one. Because the fields are final and
 * filled once, a kept binding can update the same row without searching the tree again. The root
 * is a plain LinearLayout, unlike the command bindings, whose root is ChLinearLayout.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.avatar.ChAvatarView;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.text.ChBlockTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

/**
 * Binding of a chat in a list (ch_view_chat_message): avatar, name, time, last message views and badges.
 */
public final class ChViewChatMessageBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the row, which getRoot returns. bind casts the incoming view to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChAvatarView chAvatarChatItem;

  @NonNull
  public final ChImageView chImageChatItemAi;

  /**
   * A container found by id under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout chLayoutChatItemContent;

  @NonNull
  public final ChTextView chTextChatItemAlert;

  /**
   * The block, link and plain-text message views are each required, so all three must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final ChBlockTextView chTextChatItemMessageBlock;

  @NonNull
  public final ChTextView chTextChatItemMessageOgWebPageLink;

  @NonNull
  public final ChTextView chTextChatItemMessagePlainText;

  @NonNull
  public final ChTextView chTextChatItemName;

  @NonNull
  public final ChTextView chTextChatItemTime;

  /**
   * Typed as a plain View, so any view class with this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View chViewChatItemUnread;

  private ChViewChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ChAvatarView chAvatarChatItem,
      @NonNull ChImageView chImageChatItemAi,
      @NonNull LinearLayout chLayoutChatItemContent,
      @NonNull ChTextView chTextChatItemAlert,
      @NonNull ChBlockTextView chTextChatItemMessageBlock,
      @NonNull ChTextView chTextChatItemMessageOgWebPageLink,
      @NonNull ChTextView chTextChatItemMessagePlainText,
      @NonNull ChTextView chTextChatItemName,
      @NonNull ChTextView chTextChatItemTime,
      @NonNull View chViewChatItemUnread) {
    this.rootView = rootView;
    this.chAvatarChatItem = chAvatarChatItem;
    this.chImageChatItemAi = chImageChatItemAi;
    this.chLayoutChatItemContent = chLayoutChatItemContent;
    this.chTextChatItemAlert = chTextChatItemAlert;
    this.chTextChatItemMessageBlock = chTextChatItemMessageBlock;
    this.chTextChatItemMessageOgWebPageLink = chTextChatItemMessageOgWebPageLink;
    this.chTextChatItemMessagePlainText = chTextChatItemMessagePlainText;
    this.chTextChatItemName = chTextChatItemName;
    this.chTextChatItemTime = chTextChatItemTime;
    this.chViewChatItemUnread = chViewChatItemUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. The explicit addView
    // below attaches, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_view_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child view; the first one missing is reported by its resource name. */
  @NonNull
  public static ChViewChatMessageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. For a layout missing both the time and the unread view, id
    // is left at ch_textChatItemTime, and only that view is reported.
    missingId: {
      id = R.id.ch_avatarChatItem;
      // findChildViewById is generic, so the result type is inferred from the variable. A view of
      // the wrong class with this id fails with ClassCastException, not the missing-view error.
      ChAvatarView chAvatarChatItem = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarChatItem == null) {
        break missingId;
      }

      id = R.id.ch_imageChatItemAi;
      ChImageView chImageChatItemAi = ViewBindings.findChildViewById(rootView, id);
      if (chImageChatItemAi == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatItemContent;
      LinearLayout chLayoutChatItemContent = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatItemContent == null) {
        break missingId;
      }

      id = R.id.ch_textChatItemAlert;
      ChTextView chTextChatItemAlert = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatItemAlert == null) {
        break missingId;
      }

      id = R.id.ch_textChatItemMessageBlock;
      ChBlockTextView chTextChatItemMessageBlock = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatItemMessageBlock == null) {
        break missingId;
      }

      id = R.id.ch_textChatItemMessageOgWebPageLink;
      ChTextView chTextChatItemMessageOgWebPageLink = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatItemMessageOgWebPageLink == null) {
        break missingId;
      }

      id = R.id.ch_textChatItemMessagePlainText;
      ChTextView chTextChatItemMessagePlainText = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatItemMessagePlainText == null) {
        break missingId;
      }

      id = R.id.ch_textChatItemName;
      ChTextView chTextChatItemName = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatItemName == null) {
        break missingId;
      }

      id = R.id.ch_textChatItemTime;
      ChTextView chTextChatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatItemTime == null) {
        break missingId;
      }

      id = R.id.ch_viewChatItemUnread;
      View chViewChatItemUnread = ViewBindings.findChildViewById(rootView, id);
      if (chViewChatItemUnread == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The root cast happens last.
      return new ChViewChatMessageBinding((LinearLayout) rootView, chAvatarChatItem, chImageChatItemAi, chLayoutChatItemContent, chTextChatItemAlert, chTextChatItemMessageBlock, chTextChatItemMessageOgWebPageLink, chTextChatItemMessagePlainText, chTextChatItemName, chTextChatItemTime, chViewChatItemUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing ch_textChatItemName yields a message ending in the
    // package:id/ch_textChatItemName resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
