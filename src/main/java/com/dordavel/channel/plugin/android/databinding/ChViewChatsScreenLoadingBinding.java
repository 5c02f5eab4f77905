/*
 * Wraps the ch_view_chats_screen_loading layout, a FrameLayout root holding one GlobalNavigation
 * view. inflate builds the tree and passes its root to bind, which resolves that navigation view
 * once and stores it for callers. With only one child, the failure message can only name
 * ch_gnbChatsScreenLoading.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

/**
 * Binding of the chats tab's loading placeholder (ch_view_chats_screen_loading).
 */
public final class ChViewChatsScreenLoadingBinding implements ViewBinding {
  /**
   * The root FrameLayout. bind casts the incoming view to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalNavigation chGnbChatsScreenLoading;

  private ChViewChatsScreenLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalNavigation chGnbChatsScreenLoading) {
    this.rootView = rootView;
    this.chGnbChatsScreenLoading = chGnbChatsScreenLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChatsScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewChatsScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below attaches. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_view_chats_screen_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child view; the first one missing is reported by its resource name. */
  @NonNull
  public static ChViewChatsScreenLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches under the root, so the navigation view can sit at any depth
      // below it.
      id = R.id.ch_gnbChatsScreenLoading;
      GlobalNavigation chGnbChatsScreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (chGnbChatsScreenLoading == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-view message.
      return new ChViewChatsScreenLoadingBinding((FrameLayout) rootView, chGnbChatsScreenLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
