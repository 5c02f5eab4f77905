/*
 * Binds the operation-time item holder layout: a ChLinearLayout root with a dot ChImageView and
 * two ChTextViews for the days-of-week and time-range text. inflate produces the root and calls
 * bind. bind looks up the three children by id in that order and builds the binding only once all
 * are found. Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChHolderItemOperationTimeBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChImageView chImageDot;

  @NonNull
  public final ChTextView chTextDayOfWeeks;

  @NonNull
  public final ChTextView chTextTimeRange;

  private ChHolderItemOperationTimeBinding(@NonNull ChLinearLayout rootView,
      @NonNull ChImageView chImageDot, @NonNull ChTextView chTextDayOfWeeks,
      @NonNull ChTextView chTextTimeRange) {
    this.rootView = rootView;
    this.chImageDot = chImageDot;
    this.chTextDayOfWeeks = chTextDayOfWeeks;
    this.chTextTimeRange = chTextTimeRange;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemOperationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemOperationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_holder_item_operation_time, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, since attaching is done by this explicit
      // call rather than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemOperationTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the three lookups, so the error path reports whichever
    // lookup broke out.
    missingId: {
      id = R.id.ch_imageDot;
      ChImageView chImageDot = (ChImageView) ViewBindings.findChildViewById(rootView, id);
      if (chImageDot == null) {
        break missingId;
      }

      id = R.id.ch_textDayOfWeeks;
      ChTextView chTextDayOfWeeks = (ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextDayOfWeeks == null) {
        break missingId;
      }

      id = R.id.ch_textTimeRange;
      ChTextView chTextTimeRange = (ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextTimeRange == null) {
        break missingId;
      }

      // The root is cast to ChLinearLayout, which throws ClassCastException for any other root
      // type.
      return new ChHolderItemOperationTimeBinding((ChLinearLayout) rootView, chImageDot,
          chTextDayOfWeeks, chTextTimeRange);
    }
    // getResourceName gives the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
