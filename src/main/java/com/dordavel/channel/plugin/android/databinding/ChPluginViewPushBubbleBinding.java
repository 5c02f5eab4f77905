/*
 * Inflates the push bubble layout and binds seven descendant views, plus the FrameLayout root,
 * into final fields. The root is stored twice, as rootView and as chRootBubblePopup, because bind
 * passes the same root view for both without a lookup. inflate always goes through bind, which
 * tries ids in a fixed order and throws a NullPointerException naming the first one absent. Only a
 * complete set of views produces a binding.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

/**
 * Binding for the ch_plugin_view_push_bubble layout: a bubble popup's shade, container, message card, form card and close button.
 */
public final class ChPluginViewPushBubbleBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Always the same object as rootView; bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final android.widget.FrameLayout chRootBubblePopup;

  @NonNull
  public final android.widget.FrameLayout chLayoutPopupGradient;

  @NonNull
  public final android.widget.FrameLayout chLayoutBubblePopupContainer;

  @NonNull
  public final androidx.cardview.widget.CardView chCardBubblePopupContents;

  @NonNull
  public final io.channel.plugin.android.presentation.common.message.view.BubbleView chViewBubblePopup;

  @NonNull
  public final android.widget.FrameLayout chLayoutBubblePopupForm;

  @NonNull
  public final io.channel.plugin.android.presentation.common.message.view.FormView chFormBubblePopup;

  @NonNull
  public final android.widget.ImageView chButtonPopUpClose;

  /**
   * Private; reached only from bind, with every view non-null.
   */
  private ChPluginViewPushBubbleBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout chRootBubblePopup, @NonNull android.widget.FrameLayout chLayoutPopupGradient, @NonNull android.widget.FrameLayout chLayoutBubblePopupContainer, @NonNull androidx.cardview.widget.CardView chCardBubblePopupContents, @NonNull io.channel.plugin.android.presentation.common.message.view.BubbleView chViewBubblePopup, @NonNull android.widget.FrameLayout chLayoutBubblePopupForm, @NonNull io.channel.plugin.android.presentation.common.message.view.FormView chFormBubblePopup, @NonNull android.widget.ImageView chButtonPopUpClose) {
    this.rootView = rootView;
    this.chRootBubblePopup = chRootBubblePopup;
    this.chLayoutPopupGradient = chLayoutPopupGradient;
    this.chLayoutBubblePopupContainer = chLayoutBubblePopupContainer;
    this.chCardBubblePopupContents = chCardBubblePopupContents;
    this.chViewBubblePopup = chViewBubblePopup;
    this.chLayoutBubblePopupForm = chLayoutBubblePopupForm;
    this.chFormBubblePopup = chFormBubblePopup;
    this.chButtonPopUpClose = chButtonPopUpClose;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; any parent only shapes the layout params.
    View root = inflater.inflate(R.layout.ch_plugin_view_push_bubble, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the first view that is absent.
    missingId: {
      id = R.id.ch_layoutPopupGradient;
      // Each cast names the expected class; a view of another class under this id throws
      // ClassCastException.
      android.widget.FrameLayout chLayoutPopupGradient = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutPopupGradient == null) {
        break missingId;
      }

      id = R.id.ch_layoutBubblePopupContainer;
      android.widget.FrameLayout chLayoutBubblePopupContainer = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubblePopupContainer == null) {
        break missingId;
      }

      id = R.id.ch_cardBubblePopupContents;
      androidx.cardview.widget.CardView chCardBubblePopupContents = (androidx.cardview.widget.CardView) ViewBindings.findChildViewById(rootView, id);
      if (chCardBubblePopupContents == null) {
        break missingId;
      }

      id = R.id.ch_viewBubblePopup;
      // The message bubble and the form are both required, so a layout holding only one of them
      // cannot be bound.
      io.channel.plugin.android.presentation.common.message.view.BubbleView chViewBubblePopup = (io.channel.plugin.android.presentation.common.message.view.BubbleView) ViewBindings.findChildViewById(rootView, id);
      if (chViewBubblePopup == null) {
        break missingId;
      }

      id = R.id.ch_layoutBubblePopupForm;
      android.widget.FrameLayout chLayoutBubblePopupForm = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubblePopupForm == null) {
        break missingId;
      }

      id = R.id.ch_formBubblePopup;
      io.channel.plugin.android.presentation.common.message.view.FormView chFormBubblePopup = (io.channel.plugin.android.presentation.common.message.view.FormView) ViewBindings.findChildViewById(rootView, id);
      if (chFormBubblePopup == null) {
        break missingId;
      }

      id = R.id.ch_buttonPopUpClose;
      // Looked up last, so it is reported as missing only when every other view was found.
      android.widget.ImageView chButtonPopUpClose = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chButtonPopUpClose == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as chRootBubblePopup; the
      // cast throws if it is not a FrameLayout.
      return new ChPluginViewPushBubbleBinding((android.widget.FrameLayout) rootView, (android.widget.FrameLayout) rootView, chLayoutPopupGradient, chLayoutBubblePopupContainer, chCardBubblePopupContents, chViewBubblePopup, chLayoutBubblePopupForm, chFormBubblePopup, chButtonPopUpClose);
    }
    // Example: when the card is missing after the gradient and container were found, id is
    // R.id.ch_cardBubblePopupContents here.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
