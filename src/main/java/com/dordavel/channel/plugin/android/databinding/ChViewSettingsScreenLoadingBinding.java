/*
 * Wraps the settings tab's loading placeholder layout. inflate builds the view tree from the
 * layout resource, adds it to a parent if asked, and hands it to bind. bind finds the
 * GlobalNavigation child and pairs it with the root FrameLayout. Callers then reach the views
 * through getRoot and the public field.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

/**
 * Binding of the settings tab's loading placeholder (ch_view_settings_screen_loading).
 */
public final class ChViewSettingsScreenLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalNavigation chGnbSettingsScreenLoading;

  private ChViewSettingsScreenLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalNavigation chGnbSettingsScreenLoading) {
    this.rootView = rootView;
    this.chGnbSettingsScreenLoading = chGnbSettingsScreenLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewSettingsScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewSettingsScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a given parent only lends its layout params;
    // addView below does the attaching, and when attachToParent is true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.ch_view_settings_screen_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child view; the first one missing is reported by its resource name. */
  @NonNull
  public static ChViewSettingsScreenLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break when a view is missing, with id still holding the ID
    // that was looked up, so the error below can name its resource; on success the method returns
    // from inside the block.
    missingId: {
      id = R.id.ch_gnbSettingsScreenLoading;
      GlobalNavigation chGnbSettingsScreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (chGnbSettingsScreenLoading == null) {
        break missingId;
      }

      return new ChViewSettingsScreenLoadingBinding((FrameLayout) rootView,
          chGnbSettingsScreenLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
