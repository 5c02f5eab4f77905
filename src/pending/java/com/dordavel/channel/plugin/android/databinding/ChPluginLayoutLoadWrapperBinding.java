/*
 * Binds a load-wrapper layout: a FrameLayout root holding content, empty, error and progress
 * containers, plus a default error view and a default circular progress view. inflate creates the
 * tree and passes it to bind, which fetches the six children by id in order. It stops at the first
 * child that is absent and throws a NullPointerException naming it; otherwise the private
 * constructor stores them with the root. Callers reach each view through the public final fields.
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
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

public final class ChPluginLayoutLoadWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorRefreshView chErrorLoadWrapperDefault;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperContent;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperEmpty;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperError;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperProgress;

  @NonNull
  public final CircularProgressView chProgressLoadWrapperDefault;

  /**
   * Same object as rootView: bind assigns the cast root to it, not a looked-up child.
   */
  @NonNull
  public final FrameLayout chRootLoadWrapper;

  private ChPluginLayoutLoadWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorRefreshView chErrorLoadWrapperDefault,
      @NonNull FrameLayout chLayoutLoadWrapperContent,
      @NonNull FrameLayout chLayoutLoadWrapperEmpty,
      @NonNull FrameLayout chLayoutLoadWrapperError,
      @NonNull FrameLayout chLayoutLoadWrapperProgress,
      @NonNull CircularProgressView chProgressLoadWrapperDefault,
      @NonNull FrameLayout chRootLoadWrapper) {
    this.rootView = rootView;
    this.chErrorLoadWrapperDefault = chErrorLoadWrapperDefault;
    this.chLayoutLoadWrapperContent = chLayoutLoadWrapperContent;
    this.chLayoutLoadWrapperEmpty = chLayoutLoadWrapperEmpty;
    this.chLayoutLoadWrapperError = chLayoutLoadWrapperError;
    this.chLayoutLoadWrapperProgress = chLayoutLoadWrapperProgress;
    this.chProgressLoadWrapperDefault = chProgressLoadWrapperDefault;
    this.chRootLoadWrapper = chRootLoadWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginLayoutLoadWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginLayoutLoadWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters here; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.ch_plugin_layout_load_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginLayoutLoadWrapperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run error view, then the content, empty, error and progress containers, then the
    // progress view. A gap early on hides any later gaps.
    missingId: {
      id = R.id.ch_errorLoadWrapperDefault;
      ErrorRefreshView chErrorLoadWrapperDefault = rootView.findViewById(id);
      if (chErrorLoadWrapperDefault == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoadWrapperContent;
      FrameLayout chLayoutLoadWrapperContent = rootView.findViewById(id);
      if (chLayoutLoadWrapperContent == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoadWrapperEmpty;
      FrameLayout chLayoutLoadWrapperEmpty = rootView.findViewById(id);
      if (chLayoutLoadWrapperEmpty == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoadWrapperError;
      FrameLayout chLayoutLoadWrapperError = rootView.findViewById(id);
      if (chLayoutLoadWrapperError == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoadWrapperProgress;
      FrameLayout chLayoutLoadWrapperProgress = rootView.findViewById(id);
      if (chLayoutLoadWrapperProgress == null) {
        break missingId;
      }

      id = R.id.ch_progressLoadWrapperDefault;
      // The generic findViewById result is cast to CircularProgressView at this assignment, so a
      // view of another class under this id throws ClassCastException rather than reaching the
      // null check.
      CircularProgressView chProgressLoadWrapperDefault = rootView.findViewById(id);
      if (chProgressLoadWrapperDefault == null) {
        break missingId;
      }

      // Cast only after every lookup has passed, so a missing child is reported ahead of a root
      // that is not a FrameLayout.
      FrameLayout chRootLoadWrapper = (FrameLayout) rootView;

      return new ChPluginLayoutLoadWrapperBinding((FrameLayout) rootView,
          chErrorLoadWrapperDefault, chLayoutLoadWrapperContent, chLayoutLoadWrapperEmpty,
          chLayoutLoadWrapperError, chLayoutLoadWrapperProgress, chProgressLoadWrapperDefault,
          chRootLoadWrapper);
    }
    // For example, if the content and empty containers are both missing, id is
    // R.id.ch_layoutLoadWrapperContent, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
