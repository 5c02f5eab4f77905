/*
 * Inflates the full-screen push layout and binds three descendants, plus the FrameLayout root,
 * into final fields. inflate hands the root to bind, which looks up each id in order and throws a
 * NullPointerException naming the first view it cannot find. A binding exists only when all three
 * views are present.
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

/**
 * Binding for the ch_plugin_view_push_full_screen layout: the full-screen popup's content and close button.
 */
public final class ChPluginViewPushFullScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that bind received, cast to FrameLayout.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView chPopupFullScreenPopupContent;

  @NonNull
  public final android.widget.FrameLayout chButtonPopupClose;

  @NonNull
  public final io.channel.plugin.android.view.button.CancelButton chImageFullScreenPopupClose;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private ChPluginViewPushFullScreenBinding(@NonNull android.widget.FrameLayout rootView, @NonNull io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView chPopupFullScreenPopupContent, @NonNull android.widget.FrameLayout chButtonPopupClose, @NonNull io.channel.plugin.android.view.button.CancelButton chImageFullScreenPopupClose) {
    this.rootView = rootView;
    this.chPopupFullScreenPopupContent = chPopupFullScreenPopupContent;
    this.chButtonPopupClose = chButtonPopupClose;
    this.chImageFullScreenPopupClose = chImageFullScreenPopupClose;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment through the inflater stays off; any parent only supplies layout params.
    View root = inflater.inflate(R.layout.ch_plugin_view_push_full_screen, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the first view that is absent.
    missingId: {
      id = R.id.ch_popupFullScreenPopupContent;
      // The cast names the expected class; a view of another class under this id throws
      // ClassCastException.
      io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView chPopupFullScreenPopupContent = (io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView) ViewBindings.findChildViewById(rootView, id);
      if (chPopupFullScreenPopupContent == null) {
        break missingId;
      }

      id = R.id.ch_buttonPopupClose;
      // Two separate ids back the close control, a FrameLayout and a CancelButton, and both must
      // be present.
      android.widget.FrameLayout chButtonPopupClose = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chButtonPopupClose == null) {
        break missingId;
      }

      id = R.id.ch_imageFullScreenPopupClose;
      io.channel.plugin.android.view.button.CancelButton chImageFullScreenPopupClose = (io.channel.plugin.android.view.button.CancelButton) ViewBindings.findChildViewById(rootView, id);
      if (chImageFullScreenPopupClose == null) {
        break missingId;
      }

      // Runs only when all three views were found; a root other than a FrameLayout makes the cast
      // throw.
      return new ChPluginViewPushFullScreenBinding((android.widget.FrameLayout) rootView, chPopupFullScreenPopupContent, chButtonPopupClose, chImageFullScreenPopupClose);
    }
    // Example: if only the cancel button is absent, id is R.id.ch_imageFullScreenPopupClose and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
