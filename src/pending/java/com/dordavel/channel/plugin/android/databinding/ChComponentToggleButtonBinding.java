/*
 * Binds the toggle-button component layout: a ChFrameLayout root and a ChImageView child. The
 * container field and the root field refer to the same view, since bind takes the container from
 * the root itself and searches only for the image by id. inflate creates the root and hands it to
 * bind, which throws naming the image's id if the image is not found.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChComponentToggleButtonBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * Same object as rootView, exposed publicly, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final ChFrameLayout chContainerToggleButton;

  @NonNull
  public final ChImageView chImageToggleButton;

  private ChComponentToggleButtonBinding(@NonNull ChFrameLayout rootView,
      @NonNull ChFrameLayout chContainerToggleButton, @NonNull ChImageView chImageToggleButton) {
    this.rootView = rootView;
    this.chContainerToggleButton = chContainerToggleButton;
    this.chImageToggleButton = chImageToggleButton;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_component_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentToggleButtonBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root that is not a ChFrameLayout fails with
    // ClassCastException before the image is searched.
    ChFrameLayout chContainerToggleButton = (ChFrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.ch_imageToggleButton;
      ChImageView chImageToggleButton = (ChImageView) ViewBindings.findChildViewById(rootView, id);
      if (chImageToggleButton == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the container.
      return new ChComponentToggleButtonBinding((ChFrameLayout) rootView, chContainerToggleButton,
          chImageToggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
