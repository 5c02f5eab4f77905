/*
 * Binds the ch_view_home_screen_loading layout, holding its ChFrameLayout root and a single
 * BrandCoverImageView child. The inflate overloads build the tree and pass its root to bind. bind
 * looks up that one child by id and either returns a binding or throws NullPointerException naming
 * the id when the child is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.feature.lounge.screens.home.view.BrandCoverImageView;
import io.channel.plugin.android.view.base.ChFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChViewHomeScreenLoadingBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * Final and non-null once constructed; bind creates the only instances.
   */
  @NonNull
  public final BrandCoverImageView chViewHomeScreenLoadingBrandCoverImage;

  private ChViewHomeScreenLoadingBinding(@NonNull ChFrameLayout rootView,
      @NonNull BrandCoverImageView chViewHomeScreenLoadingBrandCoverImage) {
    this.rootView = rootView;
    this.chViewHomeScreenLoadingBrandCoverImage = chViewHomeScreenLoadingBrandCoverImage;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewHomeScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewHomeScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // since addView below is called on it.
    View root = inflater.inflate(R.layout.ch_view_home_screen_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewHomeScreenLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ch_viewHomeScreenLoadingBrandCoverImage;
      BrandCoverImageView chViewHomeScreenLoadingBrandCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (chViewHomeScreenLoadingBrandCoverImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ChFrameLayout.
      return new ChViewHomeScreenLoadingBinding((ChFrameLayout) rootView,
          chViewHomeScreenLoadingBrandCoverImage);
    }
    // Reached only through the break above, so id is always the cover image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
