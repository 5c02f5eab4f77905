/*
 * Binds the ch_view_expandable_text_banner layout to typed fields: inflate creates the view tree,
 * and bind looks up the ExpandableTextView and ChTextView beneath a LinearLayout root and stores
 * them. Both inflate overloads end in bind, which either returns an instance with every field set
 * or throws, so a caller never holds a half-bound object.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.feature.chat.view.ExpandableTextView;

/** Binding for the ch_view_expandable_text_banner layout. */
public final class ChViewExpandableTextBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView chTextExpandableTextBanner;

  @NonNull
  public final ChTextView chButtonExpandableTextBanner;

  private ChViewExpandableTextBannerBinding(@NonNull LinearLayout rootView, @NonNull ExpandableTextView chTextExpandableTextBanner, @NonNull ChTextView chButtonExpandableTextBanner) {
    this.rootView = rootView;
    this.chTextExpandableTextBanner = chTextExpandableTextBanner;
    this.chButtonExpandableTextBanner = chButtonExpandableTextBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewExpandableTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewExpandableTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, since inflating with attach true returns parent rather
    // than the new root, and bind would then search the wrong view; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.ch_view_expandable_text_banner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewExpandableTextBannerBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the first view that is absent.
    missingId: {
      id = R.id.ch_textExpandableTextBanner;
      ExpandableTextView chTextExpandableTextBanner = ViewBindings.findChildViewById(rootView, id);
      if (chTextExpandableTextBanner == null) {
        break missingId;
      }

      id = R.id.ch_buttonExpandableTextBanner;
      ChTextView chButtonExpandableTextBanner = ViewBindings.findChildViewById(rootView, id);
      if (chButtonExpandableTextBanner == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here
      // rather than the missing-view error.
      return new ChViewExpandableTextBannerBinding((LinearLayout) rootView, chTextExpandableTextBanner, chButtonExpandableTextBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
