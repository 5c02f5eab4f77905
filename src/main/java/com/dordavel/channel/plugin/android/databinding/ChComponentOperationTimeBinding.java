/*
 * Wraps the operation-time component layout: a card background, a state image, a right-arrow image
 * and a state text, held next to the ChFrameLayout root. inflate produces the root from the layout
 * and delegates to bind. bind looks the four children up by id in a fixed order and constructs the
 * binding only when all are found, so every public field is non-null once an instance exists. A
 * child that is not found ends in a NullPointerException carrying that child's resource name.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChComponentOperationTimeBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChCardView chButtonOperationBackground;

  @NonNull
  public final ChImageView chImageOperationState;

  @NonNull
  public final ChImageView chImageRightArrow;

  @NonNull
  public final ChTextView chTextOperationState;

  private ChComponentOperationTimeBinding(@NonNull ChFrameLayout rootView,
      @NonNull ChCardView chButtonOperationBackground, @NonNull ChImageView chImageOperationState,
      @NonNull ChImageView chImageRightArrow, @NonNull ChTextView chTextOperationState) {
    this.rootView = rootView;
    this.chButtonOperationBackground = chButtonOperationBackground;
    this.chImageOperationState = chImageOperationState;
    this.chImageRightArrow = chImageRightArrow;
    this.chTextOperationState = chTextOperationState;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentOperationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no parent-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentOperationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_component_operation_time, parent, false);
    // Attaching here instead of through the inflater keeps the returned root as the inflated view
    // in both cases, where the inflater would otherwise return the parent. A null parent with this
    // flag set throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentOperationTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background, state image, arrow, state text. When several views are absent, only
    // the first in this order is reported, because id is overwritten just before each search.
    missingId: {
      id = R.id.ch_buttonOperationBackground;
      ChCardView chButtonOperationBackground = (ChCardView) ViewBindings.findChildViewById(rootView, id);
      if (chButtonOperationBackground == null) {
        break missingId;
      }

      id = R.id.ch_imageOperationState;
      ChImageView chImageOperationState = (ChImageView) ViewBindings.findChildViewById(rootView, id);
      if (chImageOperationState == null) {
        break missingId;
      }

      id = R.id.ch_imageRightArrow;
      ChImageView chImageRightArrow = (ChImageView) ViewBindings.findChildViewById(rootView, id);
      if (chImageRightArrow == null) {
        break missingId;
      }

      id = R.id.ch_textOperationState;
      ChTextView chTextOperationState = (ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextOperationState == null) {
        break missingId;
      }

      return new ChComponentOperationTimeBinding((ChFrameLayout) rootView,
          chButtonOperationBackground, chImageOperationState, chImageRightArrow,
          chTextOperationState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
