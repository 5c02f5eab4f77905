/*
 * Binds the ch_view_lounge_chats layout, whose LinearLayout root must contain five children: a
 * LinearLayout, an image view, a CircularProgressView, a RecyclerView and a LoungeChatsLabelView.
 * inflate builds the view tree and delegates to bind, which resolves each child by ID in a fixed
 * order and stores it in a public final field. getRoot returns the root so the caller can place it
 * on screen. A missing child makes bind throw a NullPointerException, so no instance ever holds a
 * null field.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

import io.channel.plugin.android.feature.lounge.view.LoungeChatsLabelView;

import androidx.viewbinding.ViewBinding;

public final class ChViewLoungeChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chButtonLoungeChatsHeaderItemRead;

  @NonNull
  public final AppCompatImageView chImageLoungeChatsHeaderItemRead;

  @NonNull
  public final CircularProgressView chProgressLoungeChatsHeaderItemRead;

  @NonNull
  public final RecyclerView chRecyclerViewLoungeChats;

  @NonNull
  public final LoungeChatsLabelView chViewLoungeChatsLabel;

  private ChViewLoungeChatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chButtonLoungeChatsHeaderItemRead,
      @NonNull AppCompatImageView chImageLoungeChatsHeaderItemRead,
      @NonNull CircularProgressView chProgressLoungeChatsHeaderItemRead,
      @NonNull RecyclerView chRecyclerViewLoungeChats,
      @NonNull LoungeChatsLabelView chViewLoungeChatsLabel) {
    this.rootView = rootView;
    this.chButtonLoungeChatsHeaderItemRead = chButtonLoungeChatsHeaderItemRead;
    this.chImageLoungeChatsHeaderItemRead = chImageLoungeChatsHeaderItemRead;
    this.chProgressLoungeChatsHeaderItemRead = chProgressLoungeChatsHeaderItemRead;
    this.chRecyclerViewLoungeChats = chRecyclerViewLoungeChats;
    this.chViewLoungeChatsLabel = chViewLoungeChatsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLoungeChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, and parent only supplies layout params here. A null parent is fine
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.ch_view_lounge_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeChatsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, with id still
    // holding the ID that failed. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.ch_buttonLoungeChatsHeaderItemRead;
      LinearLayout chButtonLoungeChatsHeaderItemRead = rootView.findViewById(id);
      if (chButtonLoungeChatsHeaderItemRead == null) {
        break missingId;
      }

      id = R.id.ch_imageLoungeChatsHeaderItemRead;
      AppCompatImageView chImageLoungeChatsHeaderItemRead = rootView.findViewById(id);
      if (chImageLoungeChatsHeaderItemRead == null) {
        break missingId;
      }

      id = R.id.ch_progressLoungeChatsHeaderItemRead;
      // findViewById takes its type from the assignment, so a view of another class under this ID
      // throws ClassCastException here instead of taking the missing-view path.
      CircularProgressView chProgressLoungeChatsHeaderItemRead = rootView.findViewById(id);
      if (chProgressLoungeChatsHeaderItemRead == null) {
        break missingId;
      }

      id = R.id.ch_recyclerViewLoungeChats;
      RecyclerView chRecyclerViewLoungeChats = rootView.findViewById(id);
      if (chRecyclerViewLoungeChats == null) {
        break missingId;
      }

      id = R.id.ch_viewLoungeChatsLabel;
      LoungeChatsLabelView chViewLoungeChatsLabel = rootView.findViewById(id);
      if (chViewLoungeChatsLabel == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException even when all five children were found.
      return new ChViewLoungeChatsBinding((LinearLayout) rootView,
          chButtonLoungeChatsHeaderItemRead, chImageLoungeChatsHeaderItemRead,
          chProgressLoungeChatsHeaderItemRead, chRecyclerViewLoungeChats, chViewLoungeChatsLabel);
    }
    // getResourceName gives the package:id/entry form. For example, a missing list is reported as
    // ...:id/ch_recyclerViewLoungeChats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
