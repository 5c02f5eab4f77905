/*
 * Binds the ch_view_lounge_navigation_tab layout: a ChFrameLayout root holding a ChTabLayout and a
 * ChBlurView. The inflate overloads create the tree and delegate to bind. bind resolves the two
 * children in order and either returns a binding with both non-null or throws NullPointerException
 * naming the first missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.libs.blurview.ChBlurView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChViewLoungeNavigationTabBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final ChTabLayout chNavigationTab;

  @NonNull
  public final ChBlurView chViewNavigationBackground;

  private ChViewLoungeNavigationTabBinding(@NonNull ChFrameLayout rootView,
      @NonNull ChTabLayout chNavigationTab, @NonNull ChBlurView chViewNavigationBackground) {
    this.rootView = rootView;
    this.chNavigationTab = chNavigationTab;
    this.chViewNavigationBackground = chViewNavigationBackground;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeNavigationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLoungeNavigationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching to a non-null
    // parent happens only through addView below.
    View root = inflater.inflate(R.layout.ch_view_lounge_navigation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeNavigationTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The tab layout is checked before the blur view, so with both absent the error names
      // ch_navigationTab.
      id = R.id.ch_navigationTab;
      ChTabLayout chNavigationTab = ViewBindings.findChildViewById(rootView, id);
      if (chNavigationTab == null) {
        break missingId;
      }

      // Reached only when the tab lookup succeeded.
      id = R.id.ch_viewNavigationBackground;
      ChBlurView chViewNavigationBackground = ViewBindings.findChildViewById(rootView, id);
      if (chViewNavigationBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ChFrameLayout.
      return new ChViewLoungeNavigationTabBinding((ChFrameLayout) rootView, chNavigationTab,
          chViewNavigationBackground);
    }
    // Builds the error message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
