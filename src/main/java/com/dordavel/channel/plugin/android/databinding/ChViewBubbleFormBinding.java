/*
 * Binds the form bubble layout, whose root is a CardView, to typed fields for its image, two text
 * views, badge container and two badges. inflate creates the layout and passes the root to bind.
 * bind checks six children in order and either throws naming the first absent id or builds the
 * binding. The card field needs no lookup, because it and the private root are the same object.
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
 * Binding for the ch_view_bubble_form layout: a form's card in a bubble (icon, first question, question count, badge).
 */
public final class ChViewBubbleFormBinding implements ViewBinding {
  /**
   * Same object as chCardBubbleForm; both come from casting rootView in bind.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Holds the root itself, so once bind succeeds it can never be absent; unlike the other fields
   * it has no lookup step of its own.
   */
  @NonNull
  public final androidx.cardview.widget.CardView chCardBubbleForm;

  @NonNull
  public final io.channel.plugin.android.view.base.ChImageView chImageBubbleForm;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleFormTitle;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleFormDescription;

  @NonNull
  public final android.widget.FrameLayout chLayoutBubbleFormBadge;

  @NonNull
  public final android.view.View chBadgeBubbleFormUnread;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chBadgeBubbleFormAlert;

  /**
   * Private; only bind calls it, passing rootView twice, once as the root and once as
   * chCardBubbleForm.
   */
  private ChViewBubbleFormBinding(@NonNull androidx.cardview.widget.CardView rootView, @NonNull androidx.cardview.widget.CardView chCardBubbleForm, @NonNull io.channel.plugin.android.view.base.ChImageView chImageBubbleForm, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleFormTitle, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleFormDescription, @NonNull android.widget.FrameLayout chLayoutBubbleFormBadge, @NonNull android.view.View chBadgeBubbleFormUnread, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chBadgeBubbleFormAlert) {
    this.rootView = rootView;
    this.chCardBubbleForm = chCardBubbleForm;
    this.chImageBubbleForm = chImageBubbleForm;
    this.chTextBubbleFormTitle = chTextBubbleFormTitle;
    this.chTextBubbleFormDescription = chTextBubbleFormDescription;
    this.chLayoutBubbleFormBadge = chLayoutBubbleFormBadge;
    this.chBadgeBubbleFormUnread = chBadgeBubbleFormUnread;
    this.chBadgeBubbleFormAlert = chBadgeBubbleFormAlert;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewBubbleFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind receives the layout's own CardView root rather than
   * the parent; with attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static ChViewBubbleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_bubble_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewBubbleFormBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the first view that is absent.
    missingId: {
      // The card has no lookup. It is the root itself, and findChildViewById searches only beneath
      // the root, so the return below takes it straight from rootView.
      id = R.id.ch_imageBubbleForm;
      io.channel.plugin.android.view.base.ChImageView chImageBubbleForm = (io.channel.plugin.android.view.base.ChImageView) ViewBindings.findChildViewById(rootView, id);
      if (chImageBubbleForm == null) {
        break missingId;
      }

      id = R.id.ch_textBubbleFormTitle;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleFormTitle = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextBubbleFormTitle == null) {
        break missingId;
      }

      id = R.id.ch_textBubbleFormDescription;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleFormDescription = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextBubbleFormDescription == null) {
        break missingId;
      }

      id = R.id.ch_layoutBubbleFormBadge;
      android.widget.FrameLayout chLayoutBubbleFormBadge = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubbleFormBadge == null) {
        break missingId;
      }

      // Declared as a plain View, so only absence, not the view's class, can fail this step.
      id = R.id.ch_badgeBubbleFormUnread;
      android.view.View chBadgeBubbleFormUnread = (android.view.View) ViewBindings.findChildViewById(rootView, id);
      if (chBadgeBubbleFormUnread == null) {
        break missingId;
      }

      id = R.id.ch_badgeBubbleFormAlert;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chBadgeBubbleFormAlert = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chBadgeBubbleFormAlert == null) {
        break missingId;
      }

      // The same cast appears twice so root and card share one reference; a root that is not a
      // CardView throws ClassCastException here.
      return new ChViewBubbleFormBinding((androidx.cardview.widget.CardView) rootView, (androidx.cardview.widget.CardView) rootView, chImageBubbleForm, chTextBubbleFormTitle, chTextBubbleFormDescription, chLayoutBubbleFormBadge, chBadgeBubbleFormUnread, chBadgeBubbleFormAlert);
    }
    // For example, if ch_layoutBubbleFormBadge is absent, id still holds it when the break lands
    // here, and the unread and alert lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
