/*
 * Binds the ch_view_message_input_button layout, a ChFrameLayout root holding one required
 * ChTextView; inflate builds the tree, and bind either returns a full instance or throws, naming
 * the missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChFrameLayout;

/** Binding for the ch_view_message_input_button layout. */
public final class ChViewMessageInputButtonBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChTextView chTextButtonStartNewChat;

  /**
   * Private, so instances come only from bind after the text view lookup succeeds.
   */
  private ChViewMessageInputButtonBinding(@NonNull ChFrameLayout rootView, @NonNull ChTextView chTextButtonStartNewChat) {
    this.rootView = rootView;
    this.chTextButtonStartNewChat = chTextButtonStartNewChat;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewMessageInputButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewMessageInputButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed because attaching here would return parent instead of the new root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.ch_view_message_input_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewMessageInputButtonBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the first view that is absent.
    missingId: {
      id = R.id.ch_textButtonStartNewChat;
      ChTextView chTextButtonStartNewChat = ViewBindings.findChildViewById(rootView, id);
      if (chTextButtonStartNewChat == null) {
        break missingId;
      }

      // The root must be a ChFrameLayout; another root class throws ClassCastException here rather
      // than the missing-view error.
      return new ChViewMessageInputButtonBinding((ChFrameLayout) rootView, chTextButtonStartNewChat);
    }
    // Only reached when ch_textButtonStartNewChat is absent, the single lookup in this bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
