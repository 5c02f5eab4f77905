/*
 * Binds the WAM controller web-view bottom sheet layout: a ChFrameLayout root holding a circular
 * progress indicator and a WebView. inflate produces the root and defers to bind. bind requires
 * both children, looking up the progress indicator first, and throws with the resource name of
 * whichever child is absent first.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChCircularProgressIndicator;
import io.channel.plugin.android.view.base.ChFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChDialogBottomsheetWamControllerWebViewBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChCircularProgressIndicator chProgressWamControllerWebView;

  @NonNull
  public final WebView chWebViewWamControllerWebView;

  private ChDialogBottomsheetWamControllerWebViewBinding(@NonNull ChFrameLayout rootView,
      @NonNull ChCircularProgressIndicator chProgressWamControllerWebView,
      @NonNull WebView chWebViewWamControllerWebView) {
    this.rootView = rootView;
    this.chProgressWamControllerWebView = chProgressWamControllerWebView;
    this.chWebViewWamControllerWebView = chWebViewWamControllerWebView;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogBottomsheetWamControllerWebViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogBottomsheetWamControllerWebViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_dialog_bottomsheet_wam_controller_web_view, parent, false);
    // attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBottomsheetWamControllerWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_progressWamControllerWebView;
      ChCircularProgressIndicator chProgressWamControllerWebView =
          (ChCircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (chProgressWamControllerWebView == null) {
        break missingId;
      }

      id = R.id.ch_webViewWamControllerWebView;
      // The lookup is cast to the platform WebView type, so any WebView subclass in the layout
      // also passes this cast.
      WebView chWebViewWamControllerWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (chWebViewWamControllerWebView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root cast throws ClassCastException for a
      // root that is not a ChFrameLayout.
      return new ChDialogBottomsheetWamControllerWebViewBinding((ChFrameLayout) rootView,
          chProgressWamControllerWebView, chWebViewWamControllerWebView);
    }
    // id still holds the id of the failed lookup, because each branch assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
