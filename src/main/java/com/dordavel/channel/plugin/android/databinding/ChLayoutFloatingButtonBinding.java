/*
 * Inflates one layout resource and wraps its root view in an immutable holder that exposes it
 * through getRoot. Both inflate overloads lead into bind, which does no child lookups because the
 * root is the only view held.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChImageView;

/**
 * Binding for the ch_layout_floating_button layout: a single ChImageView root (the launcher
 * button's icon), with no child views to find.
 */
public final class ChLayoutFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final ChImageView rootView;

  /**
   * Private, so instances come only from bind, which has already checked and cast the root.
   */
  private ChLayoutFloatingButtonBinding(@NonNull ChImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChLayoutFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChLayoutFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; passing false keeps attachment under this
    // method's control.
    View root = inflater.inflate(R.layout.ch_layout_floating_button, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChLayoutFloatingButtonBinding bind(@NonNull View rootView) {
    // Explicit null check, since the annotation alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ChImageView.
    return new ChLayoutFloatingButtonBinding((ChImageView) rootView);
  }
}
