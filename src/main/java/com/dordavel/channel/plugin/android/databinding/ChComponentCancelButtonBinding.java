/*
 * Wraps the cancel-button layout in typed view fields. Both inflate overloads inflate the layout
 * and pass its root to bind. bind finds the icon and then the background by id and builds the
 * binding, or throws naming the first id it could not find. bind can also take a root view that
 * was inflated elsewhere.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChComponentCancelButtonBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChImageView chImageButtonIcon;

  @NonNull
  public final ChCardView chViewButtonBackground;

  private ChComponentCancelButtonBinding(@NonNull ChFrameLayout rootView,
      @NonNull ChImageView chImageButtonIcon, @NonNull ChCardView chViewButtonBackground) {
    this.rootView = rootView;
    this.chImageButtonIcon = chImageButtonIcon;
    this.chViewButtonBackground = chViewButtonBackground;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by the addView below, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.ch_component_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentCancelButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.ch_imageButtonIcon;
      ChImageView chImageButtonIcon = (ChImageView) ViewBindings.findChildViewById(rootView, id);
      if (chImageButtonIcon == null) {
        break missingId;
      }

      id = R.id.ch_viewButtonBackground;
      ChCardView chViewButtonBackground = (ChCardView) ViewBindings.findChildViewById(rootView, id);
      if (chViewButtonBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ChFrameLayout.
      return new ChComponentCancelButtonBinding((ChFrameLayout) rootView, chImageButtonIcon,
          chViewButtonBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
