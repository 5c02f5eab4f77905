/*
 * Wraps a layout whose only bound view is its FrameLayout root, so binding needs no child lookups
 * and cannot report a missing view. inflate creates the tree and bind casts it, failing only on a
 * null root or a root of another type.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import java.util.Objects;

public final class ChPluginLayoutGradientHeaderCoordinatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root twice.
   */
  @NonNull
  public final FrameLayout chRootGradientHeaderCoordinator;

  private ChPluginLayoutGradientHeaderCoordinatorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chRootGradientHeaderCoordinator) {
    this.rootView = rootView;
    this.chRootGradientHeaderCoordinator = chRootGradientHeaderCoordinator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginLayoutGradientHeaderCoordinatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginLayoutGradientHeaderCoordinatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only shapes layout parameters and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ch_plugin_layout_gradient_header_coordinator, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginLayoutGradientHeaderCoordinatorBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored in the binding.
    // Here it fails at once with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout chRootGradientHeaderCoordinator = (FrameLayout) rootView;

    return new ChPluginLayoutGradientHeaderCoordinatorBinding((FrameLayout) rootView,
        chRootGradientHeaderCoordinator);
  }
}
