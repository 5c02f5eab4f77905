/*
 * Binds the ch_view_lounge_chats_label layout: a LinearLayout root with an icon image view and a
 * text view, exposed as public final fields. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds both children by ID and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.R;

import androidx.viewbinding.ViewBinding;

public final class ChViewLoungeChatsLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chIconLoungeChatsLabel;

  @NonNull
  public final AppCompatTextView chTextLoungeChatsLabel;

  private ChViewLoungeChatsLabelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chIconLoungeChatsLabel,
      @NonNull AppCompatTextView chTextLoungeChatsLabel) {
    this.rootView = rootView;
    this.chIconLoungeChatsLabel = chIconLoungeChatsLabel;
    this.chTextLoungeChatsLabel = chTextLoungeChatsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeChatsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLoungeChatsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; the explicit addView below does the
    // attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_view_lounge_chats_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeChatsLabelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The icon is looked up first. If both children are missing, the message names only
    // ch_iconLoungeChatsLabel.
    missingId: {
      id = R.id.ch_iconLoungeChatsLabel;
      AppCompatImageView chIconLoungeChatsLabel = rootView.findViewById(id);
      if (chIconLoungeChatsLabel == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeChatsLabel;
      AppCompatTextView chTextLoungeChatsLabel = rootView.findViewById(id);
      if (chTextLoungeChatsLabel == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new ChViewLoungeChatsLabelBinding((LinearLayout) rootView, chIconLoungeChatsLabel,
          chTextLoungeChatsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
