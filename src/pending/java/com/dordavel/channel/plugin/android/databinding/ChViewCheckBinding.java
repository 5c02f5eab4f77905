/*
 * Binds a check view layout: a LinearLayout root holding an AppCompatImageView and a TextView.
 * inflate creates the tree and hands it to bind, which finds both children by id, image first.
 * bind throws a NullPointerException naming the first child not found; otherwise it casts the root
 * and builds the instance.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChViewCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chImageCheckViewCheck;

  @NonNull
  public final TextView chTextCheckView;

  private ChViewCheckBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chImageCheckViewCheck, @NonNull TextView chTextCheckView) {
    this.rootView = rootView;
    this.chImageCheckViewCheck = chImageCheckViewCheck;
    this.chTextCheckView = chTextCheckView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.ch_view_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ch_imageCheckViewCheck;
      // If this image is missing, the text view is never looked up and only the image id is
      // reported.
      AppCompatImageView chImageCheckViewCheck = rootView.findViewById(id);
      if (chImageCheckViewCheck == null) {
        break missingId;
      }

      id = R.id.ch_textCheckView;
      TextView chTextCheckView = rootView.findViewById(id);
      if (chTextCheckView == null) {
        break missingId;
      }

      // The LinearLayout cast follows both lookups, so missing children are reported ahead of a
      // wrong root type.
      return new ChViewCheckBinding((LinearLayout) rootView, chImageCheckViewCheck,
          chTextCheckView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
