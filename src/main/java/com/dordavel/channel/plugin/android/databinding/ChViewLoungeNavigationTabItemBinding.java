/*
 * Binds the ch_view_lounge_navigation_tab_item layout. Unlike the frame-rooted bindings, its root
 * is a ChConstraintLayout. The inflate overloads create the tree and call bind. bind resolves four
 * children in order, two ChImageView and two ChTextView, and constructs a binding only when all
 * four exist. Otherwise it throws NullPointerException naming the first id not found.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChViewLoungeNavigationTabItemBinding implements ViewBinding {
  /**
   * getRoot returns this with its ChConstraintLayout type, matching the cast in bind.
   */
  @NonNull
  private final ChConstraintLayout rootView;

  @NonNull
  public final ChImageView chImageTabItem;

  /**
   * Same class as chImageTabItem, but resolved by a different id, so each field refers to its own
   * view.
   */
  @NonNull
  public final ChImageView chImageUnread;

  @NonNull
  public final ChTextView chTextAlert;

  @NonNull
  public final ChTextView chTextTabItem;

  private ChViewLoungeNavigationTabItemBinding(@NonNull ChConstraintLayout rootView,
      @NonNull ChImageView chImageTabItem, @NonNull ChImageView chImageUnread,
      @NonNull ChTextView chTextAlert, @NonNull ChTextView chTextTabItem) {
    this.rootView = rootView;
    this.chImageTabItem = chImageTabItem;
    this.chImageUnread = chImageUnread;
    this.chTextAlert = chTextAlert;
    this.chTextTabItem = chTextTabItem;
  }

  @Override
  @NonNull
  public ChConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeNavigationTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLoungeNavigationTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the item's own ChConstraintLayout; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.ch_view_lounge_navigation_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeNavigationTabItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookup order is image, unread image, alert text, tab text; the first failure decides the
      // reported id.
      id = R.id.ch_imageTabItem;
      ChImageView chImageTabItem = ViewBindings.findChildViewById(rootView, id);
      if (chImageTabItem == null) {
        break missingId;
      }

      id = R.id.ch_imageUnread;
      ChImageView chImageUnread = ViewBindings.findChildViewById(rootView, id);
      if (chImageUnread == null) {
        break missingId;
      }

      id = R.id.ch_textAlert;
      ChTextView chTextAlert = ViewBindings.findChildViewById(rootView, id);
      if (chTextAlert == null) {
        break missingId;
      }

      // Last lookup. If only this view were missing, the three earlier ones would succeed and the
      // error would name ch_textTabItem.
      id = R.id.ch_textTabItem;
      ChTextView chTextTabItem = ViewBindings.findChildViewById(rootView, id);
      if (chTextTabItem == null) {
        break missingId;
      }

      // rootView must be a ChConstraintLayout, otherwise the cast throws ClassCastException.
      return new ChViewLoungeNavigationTabItemBinding((ChConstraintLayout) rootView, chImageTabItem,
          chImageUnread, chTextAlert, chTextTabItem);
    }
    // id holds the failed lookup, converted to its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
