/*
 * Wraps a chat-start view tree whose root is a CardView and holds typed references to its image,
 * inner layout and text views, so callers skip repeated lookups. Both inflate overloads end in
 * bind, which does the lookups and builds the instance through the private constructor. getRoot
 * hands back the root for placing in a hierarchy.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

public final class ChPluginViewChatStartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind fills it with the root itself, cast to CardView.
   */
  @NonNull
  public final CardView chCardChatStartButton;

  @NonNull
  public final AppCompatImageView chImageChatStartButton;

  @NonNull
  public final LinearLayout chLayoutChatStartButton;

  @NonNull
  public final ChTextView chTextChatStartButton;

  private ChPluginViewChatStartBinding(@NonNull CardView rootView,
      @NonNull CardView chCardChatStartButton,
      @NonNull AppCompatImageView chImageChatStartButton,
      @NonNull LinearLayout chLayoutChatStartButton,
      @NonNull ChTextView chTextChatStartButton) {
    this.rootView = rootView;
    this.chCardChatStartButton = chCardChatStartButton;
    this.chImageChatStartButton = chImageChatStartButton;
    this.chLayoutChatStartButton = chLayoutChatStartButton;
    this.chTextChatStartButton = chTextChatStartButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewChatStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewChatStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating unattached lets the root take its layout parameters
    // from parent. Attachment is done below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_chat_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewChatStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when child views are also missing.
      CardView chCardChatStartButton = (CardView) rootView;

      id = R.id.ch_imageChatStartButton;
      AppCompatImageView chImageChatStartButton = rootView.findViewById(id);
      if (chImageChatStartButton == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatStartButton;
      LinearLayout chLayoutChatStartButton = rootView.findViewById(id);
      if (chLayoutChatStartButton == null) {
        break missingId;
      }

      id = R.id.ch_textChatStartButton;
      ChTextView chTextChatStartButton = rootView.findViewById(id);
      if (chTextChatStartButton == null) {
        break missingId;
      }

      return new ChPluginViewChatStartBinding((CardView) rootView, chCardChatStartButton,
          chImageChatStartButton, chLayoutChatStartButton, chTextChatStartButton);
    }
    // Reached only by a break, with id still holding the failed lookup. For example, if the layout
    // lookup returns null, the message names ch_layoutChatStartButton and the text view is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
