/*
 * Holds typed references to the root and sixteen child views of the bubble layout: sender avatar,
 * name, AI image and time, a badge container with two badges, and the content views for message,
 * link, file name, media and link buttons. inflate builds the layout and hands its root to bind.
 * bind looks the sixteen children up in a fixed order, stops at the first absent one and reports
 * its resource name, or else passes them all to the private constructor. Every field is final, so
 * it keeps the view that existed when bind ran.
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
 * Binding for the ch_view_bubble layout: a compact message bubble (profile, media preview, text or link, file row, link buttons, badge).
 */
public final class ChViewBubbleBinding implements ViewBinding {
  /**
   * The inflated layout root; kept private and reached through getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final io.channel.plugin.android.view.avatar.ChAvatarView chAvatarBubble;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleName;

  @NonNull
  public final android.widget.ImageView chImageBubbleAi;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleTime;

  /**
   * Badge container. Its two badge views are bound as separate fields and are looked up from the
   * root, not from this container, so they are found wherever they sit beneath it.
   */
  @NonNull
  public final android.widget.FrameLayout chLayoutBubbleBadge;

  /**
   * Typed as a plain View, so any view class under ch_badgeBubbleUnread satisfies bind.
   */
  @NonNull
  public final android.view.View chBadgeBubbleUnread;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chBadgeBubbleAlert;

  @NonNull
  public final android.widget.LinearLayout chLayoutBubbleContent;

  @NonNull
  public final io.channel.plugin.android.view.text.ChBlockTextView chViewBubbleMessage;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleWebPageLink;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleFileName;

  /**
   * Media frame. The image and the two icon views are looked up separately from the root rather
   * than through this frame.
   */
  @NonNull
  public final android.widget.FrameLayout chViewBubbleMedia;

  @NonNull
  public final android.widget.ImageView chImageBubbleMedia;

  @NonNull
  public final android.widget.ImageView chIconBubbleMediaVideo;

  @NonNull
  public final android.widget.ImageView chIconBubbleMediaYoutube;

  @NonNull
  public final android.widget.LinearLayout chLayoutBubbleLinkButtons;

  /**
   * Private; bind is its only caller, so the root and all sixteen children are non-null when
   * stored. The argument order in bind must match this list exactly: several neighbouring
   * parameters share a type, such as the three media ImageViews, so a swap would still compile.
   */
  private ChViewBubbleBinding(@NonNull android.widget.LinearLayout rootView, @NonNull io.channel.plugin.android.view.avatar.ChAvatarView chAvatarBubble, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleName, @NonNull android.widget.ImageView chImageBubbleAi, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleTime, @NonNull android.widget.FrameLayout chLayoutBubbleBadge, @NonNull android.view.View chBadgeBubbleUnread, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chBadgeBubbleAlert, @NonNull android.widget.LinearLayout chLayoutBubbleContent, @NonNull io.channel.plugin.android.view.text.ChBlockTextView chViewBubbleMessage, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleWebPageLink, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleFileName, @NonNull android.widget.FrameLayout chViewBubbleMedia, @NonNull android.widget.ImageView chImageBubbleMedia, @NonNull android.widget.ImageView chIconBubbleMediaVideo, @NonNull android.widget.ImageView chIconBubbleMediaYoutube, @NonNull android.widget.LinearLayout chLayoutBubbleLinkButtons) {
    this.rootView = rootView;
    this.chAvatarBubble = chAvatarBubble;
    this.chTextBubbleName = chTextBubbleName;
    this.chImageBubbleAi = chImageBubbleAi;
    this.chTextBubbleTime = chTextBubbleTime;
    this.chLayoutBubbleBadge = chLayoutBubbleBadge;
    this.chBadgeBubbleUnread = chBadgeBubbleUnread;
    this.chBadgeBubbleAlert = chBadgeBubbleAlert;
    this.chLayoutBubbleContent = chLayoutBubbleContent;
    this.chViewBubbleMessage = chViewBubbleMessage;
    this.chTextBubbleWebPageLink = chTextBubbleWebPageLink;
    this.chTextBubbleFileName = chTextBubbleFileName;
    this.chViewBubbleMedia = chViewBubbleMedia;
    this.chImageBubbleMedia = chImageBubbleMedia;
    this.chIconBubbleMediaVideo = chIconBubbleMediaVideo;
    this.chIconBubbleMediaYoutube = chIconBubbleMediaYoutube;
    this.chLayoutBubbleLinkButtons = chLayoutBubbleLinkButtons;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes get no parent LayoutParams and the view
   * is not attached anywhere.
   */
  @NonNull
  public static ChViewBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout root itself, which bind requires.
   * Attachment is done afterwards with addView, so parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static ChViewBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewBubbleBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the first view that is absent.
    missingId: {
      id = R.id.ch_avatarBubble;
      // The explicit cast runs before the null check. A view of another class under this id throws
      // ClassCastException, while an absent view yields null and takes the break.
      io.channel.plugin.android.view.avatar.ChAvatarView chAvatarBubble = (io.channel.plugin.android.view.avatar.ChAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (chAvatarBubble == null) {
        break missingId;
      }

      id = R.id.ch_textBubbleName;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleName = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextBubbleName == null) {
        break missingId;
      }

      id = R.id.ch_imageBubbleAi;
      android.widget.ImageView chImageBubbleAi = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chImageBubbleAi == null) {
        break missingId;
      }

      id = R.id.ch_textBubbleTime;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleTime = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextBubbleTime == null) {
        break missingId;
      }

      id = R.id.ch_layoutBubbleBadge;
      android.widget.FrameLayout chLayoutBubbleBadge = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubbleBadge == null) {
        break missingId;
      }

      id = R.id.ch_badgeBubbleUnread;
      android.view.View chBadgeBubbleUnread = (android.view.View) ViewBindings.findChildViewById(rootView, id);
      if (chBadgeBubbleUnread == null) {
        break missingId;
      }

      id = R.id.ch_badgeBubbleAlert;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chBadgeBubbleAlert = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chBadgeBubbleAlert == null) {
        break missingId;
      }

      id = R.id.ch_layoutBubbleContent;
      android.widget.LinearLayout chLayoutBubbleContent = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubbleContent == null) {
        break missingId;
      }

      // ch_viewBubbleMessage must be a ChBlockTextView, a different class from the ChTextView
      // fields around it. A layout that uses the other class here fails with ClassCastException,
      // not with a missing-id error.
      id = R.id.ch_viewBubbleMessage;
      io.channel.plugin.android.view.text.ChBlockTextView chViewBubbleMessage = (io.channel.plugin.android.view.text.ChBlockTextView) ViewBindings.findChildViewById(rootView, id);
      if (chViewBubbleMessage == null) {
        break missingId;
      }

      id = R.id.ch_textBubbleWebPageLink;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleWebPageLink = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextBubbleWebPageLink == null) {
        break missingId;
      }

      id = R.id.ch_textBubbleFileName;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chTextBubbleFileName = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextBubbleFileName == null) {
        break missingId;
      }

      id = R.id.ch_viewBubbleMedia;
      android.widget.FrameLayout chViewBubbleMedia = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chViewBubbleMedia == null) {
        break missingId;
      }

      // The three media ImageViews are checked one after another. If ch_iconBubbleMediaVideo and
      // ch_iconBubbleMediaYoutube were both missing, the message would name only the video icon,
      // since checking stops at the first failure.
      id = R.id.ch_imageBubbleMedia;
      android.widget.ImageView chImageBubbleMedia = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chImageBubbleMedia == null) {
        break missingId;
      }

      id = R.id.ch_iconBubbleMediaVideo;
      android.widget.ImageView chIconBubbleMediaVideo = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chIconBubbleMediaVideo == null) {
        break missingId;
      }

      id = R.id.ch_iconBubbleMediaYoutube;
      android.widget.ImageView chIconBubbleMediaYoutube = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chIconBubbleMediaYoutube == null) {
        break missingId;
      }

      id = R.id.ch_layoutBubbleLinkButtons;
      android.widget.LinearLayout chLayoutBubbleLinkButtons = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubbleLinkButtons == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast assumes a LinearLayout.
      return new ChViewBubbleBinding((android.widget.LinearLayout) rootView, chAvatarBubble, chTextBubbleName, chImageBubbleAi, chTextBubbleTime, chLayoutBubbleBadge, chBadgeBubbleUnread, chBadgeBubbleAlert, chLayoutBubbleContent, chViewBubbleMessage, chTextBubbleWebPageLink, chTextBubbleFileName, chViewBubbleMedia, chImageBubbleMedia, chIconBubbleMediaVideo, chIconBubbleMediaYoutube, chLayoutBubbleLinkButtons);
    }
    // Only reached through a break. getResourceName turns the int id held at that moment into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding: either all seventeen
    // references are set, or no instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
