/*
 * Binds a mask image button layout whose root is a MaskableFrameLayout containing a plain View
 * found by id. inflate creates the tree and passes it to bind. bind exposes the root both through
 * getRoot and as chLayoutMaskImageButtonMask, and throws a NullPointerException naming the id when
 * the inner view is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.MaskableFrameLayout;

public final class ChPluginViewMaskImageButtonBinding implements ViewBinding {
  @NonNull
  private final MaskableFrameLayout rootView;

  /**
   * Same object as rootView, because bind hands the root in twice.
   */
  @NonNull
  public final MaskableFrameLayout chLayoutMaskImageButtonMask;

  @NonNull
  public final View chViewMaskImageButtonColor;

  private ChPluginViewMaskImageButtonBinding(@NonNull MaskableFrameLayout rootView,
      @NonNull MaskableFrameLayout chLayoutMaskImageButtonMask,
      @NonNull View chViewMaskImageButtonColor) {
    this.rootView = rootView;
    this.chLayoutMaskImageButtonMask = chLayoutMaskImageButtonMask;
    this.chViewMaskImageButtonColor = chViewMaskImageButtonColor;
  }

  @Override
  @NonNull
  public MaskableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewMaskImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewMaskImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes layout parameters only; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_mask_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewMaskImageButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of another type throws ClassCastException
      // even if the inner view is also missing.
      MaskableFrameLayout chLayoutMaskImageButtonMask = (MaskableFrameLayout) rootView;

      id = R.id.ch_viewMaskImageButtonColor;
      // Typed as View, so any view class under this id is accepted; only its absence fails.
      View chViewMaskImageButtonColor = rootView.findViewById(id);
      if (chViewMaskImageButtonColor == null) {
        break missingId;
      }

      return new ChPluginViewMaskImageButtonBinding((MaskableFrameLayout) rootView,
          chLayoutMaskImageButtonMask, chViewMaskImageButtonColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
