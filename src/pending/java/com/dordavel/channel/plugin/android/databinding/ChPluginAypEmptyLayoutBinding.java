/*
 * Holds only the root FrameLayout of ch_plugin_ayp_empty_layout, with no child references. Both
 * inflate overloads end in bind, which rejects a null view with a NullPointerException and casts
 * any other view.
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

public final class ChPluginAypEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ChPluginAypEmptyLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginAypEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginAypEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_ayp_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginAypEmptyLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed to bind is not a FrameLayout.
    return new ChPluginAypEmptyLayoutBinding((FrameLayout) rootView);
  }
}
