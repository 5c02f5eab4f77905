/*
 * Binds the ch_view_full_screen_popup_content layout to fifteen typed fields beneath a
 * LinearLayout root. Data flows one way: inflate builds the tree from the layout resource and
 * hands its root to bind, and bind resolves each id in a fixed sequence. The private constructor
 * only receives views already checked for null. The object holds no other state; its final fields
 * point into the same tree that getRoot returns, so changes made through a field apply to that
 * tree.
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
 * Binding for the ch_view_full_screen_popup_content layout: media pager, profile, message, file row and link buttons of a full-screen popup.
 */
public final class ChViewFullScreenPopupContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its LinearLayout type comes from the cast in
   * bind, so a layout whose root is another class fails there.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 chViewFullScreenPopupContentMedia;

  /**
   * The volume FrameLayout and the ImageView below are resolved under separate ids; bind requires
   * both, so removing either from the layout makes every bind of this class throw.
   */
  @NonNull
  public final android.widget.FrameLayout chButtonFullScreenPopupContentVolume;

  @NonNull
  public final android.widget.ImageView chImageFullScreenPopupContentVolume;

  /**
   * The ImageMultiple FrameLayout and ChTextView are likewise separate required lookups, each
   * found by id whatever its visibility, since findViewById also returns views that are GONE.
   */
  @NonNull
  public final android.widget.FrameLayout chLayoutFullScreenPopupContentImageMultiple;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentImageMultiple;

  @NonNull
  public final android.widget.LinearLayout chLayoutFullScreenPopupContentBody;

  @NonNull
  public final android.widget.LinearLayout chLayoutFullScreenPopupContentMessage;

  @NonNull
  public final android.widget.LinearLayout chLayoutFullScreenPopupContentProfile;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentName;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentTime;

  /**
   * Typed as ChBlockTextView, unlike the name and time fields, which are ChTextView; the cast in
   * bind accepts this class or a subclass.
   */
  @NonNull
  public final io.channel.plugin.android.view.text.ChBlockTextView chViewFullScreenPopupContentMessage;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentWebPageLink;

  @NonNull
  public final com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentFileName;

  @NonNull
  public final android.widget.LinearLayout chLayoutFullScreenPopupContentLinkButtons;

  /**
   * Private, so every instance comes from bind after all fifteen lookups return non-null; argument
   * order must match the single call at the end of bind.
   */
  private ChViewFullScreenPopupContentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.viewpager2.widget.ViewPager2 chViewFullScreenPopupContentMedia, @NonNull android.widget.FrameLayout chButtonFullScreenPopupContentVolume, @NonNull android.widget.ImageView chImageFullScreenPopupContentVolume, @NonNull android.widget.FrameLayout chLayoutFullScreenPopupContentImageMultiple, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentImageMultiple, @NonNull android.widget.LinearLayout chLayoutFullScreenPopupContentBody, @NonNull android.widget.LinearLayout chLayoutFullScreenPopupContentMessage, @NonNull android.widget.LinearLayout chLayoutFullScreenPopupContentProfile, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentName, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentTime, @NonNull io.channel.plugin.android.view.text.ChBlockTextView chViewFullScreenPopupContentMessage, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentWebPageLink, @NonNull com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentFileName, @NonNull android.widget.LinearLayout chLayoutFullScreenPopupContentLinkButtons) {
    this.rootView = rootView;
    this.chViewFullScreenPopupContentMedia = chViewFullScreenPopupContentMedia;
    this.chButtonFullScreenPopupContentVolume = chButtonFullScreenPopupContentVolume;
    this.chImageFullScreenPopupContentVolume = chImageFullScreenPopupContentVolume;
    this.chLayoutFullScreenPopupContentImageMultiple = chLayoutFullScreenPopupContentImageMultiple;
    this.chTextFullScreenPopupContentImageMultiple = chTextFullScreenPopupContentImageMultiple;
    this.chLayoutFullScreenPopupContentBody = chLayoutFullScreenPopupContentBody;
    this.chLayoutFullScreenPopupContentMessage = chLayoutFullScreenPopupContentMessage;
    this.chLayoutFullScreenPopupContentProfile = chLayoutFullScreenPopupContentProfile;
    this.chTextFullScreenPopupContentName = chTextFullScreenPopupContentName;
    this.chTextFullScreenPopupContentTime = chTextFullScreenPopupContentTime;
    this.chViewFullScreenPopupContentMessage = chViewFullScreenPopupContentMessage;
    this.chTextFullScreenPopupContentWebPageLink = chTextFullScreenPopupContentWebPageLink;
    this.chTextFullScreenPopupContentFileName = chTextFullScreenPopupContentFileName;
    this.chLayoutFullScreenPopupContentLinkButtons = chLayoutFullScreenPopupContentLinkButtons;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the root with its type narrowed from View to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ChViewFullScreenPopupContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params, and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewFullScreenPopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true returns parent instead of the
    // new root, which bind would then search; parent is still used for layout params.
    View root = inflater.inflate(R.layout.ch_view_full_screen_popup_content, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewFullScreenPopupContentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read it when a
    // lookup breaks out.
    int id;
    // id holds the last id tried, so a break names the first view that is absent.
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both
      // ch_textFullScreenPopupContentName and ch_layoutFullScreenPopupContentLinkButtons are
      // absent, only the name id is reported; the link-button id shows up on a later failing run,
      // once the first is restored.
      id = R.id.ch_viewFullScreenPopupContentMedia;
      // The explicit cast means a view that has this id but a different class throws
      // ClassCastException instead of taking the missing-id path.
      androidx.viewpager2.widget.ViewPager2 chViewFullScreenPopupContentMedia = (androidx.viewpager2.widget.ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (chViewFullScreenPopupContentMedia == null) {
        break missingId;
      }

      id = R.id.ch_buttonFullScreenPopupContentVolume;
      android.widget.FrameLayout chButtonFullScreenPopupContentVolume = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chButtonFullScreenPopupContentVolume == null) {
        break missingId;
      }

      id = R.id.ch_imageFullScreenPopupContentVolume;
      android.widget.ImageView chImageFullScreenPopupContentVolume = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chImageFullScreenPopupContentVolume == null) {
        break missingId;
      }

      id = R.id.ch_layoutFullScreenPopupContentImageMultiple;
      android.widget.FrameLayout chLayoutFullScreenPopupContentImageMultiple = (android.widget.FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutFullScreenPopupContentImageMultiple == null) {
        break missingId;
      }

      id = R.id.ch_textFullScreenPopupContentImageMultiple;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentImageMultiple = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextFullScreenPopupContentImageMultiple == null) {
        break missingId;
      }

      // The body, message and profile containers are looked up by id, not by position, so moving
      // them within the layout does not affect binding as long as they stay under the root.
      id = R.id.ch_layoutFullScreenPopupContentBody;
      android.widget.LinearLayout chLayoutFullScreenPopupContentBody = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutFullScreenPopupContentBody == null) {
        break missingId;
      }

      id = R.id.ch_layoutFullScreenPopupContentMessage;
      android.widget.LinearLayout chLayoutFullScreenPopupContentMessage = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutFullScreenPopupContentMessage == null) {
        break missingId;
      }

      id = R.id.ch_layoutFullScreenPopupContentProfile;
      android.widget.LinearLayout chLayoutFullScreenPopupContentProfile = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutFullScreenPopupContentProfile == null) {
        break missingId;
      }

      id = R.id.ch_textFullScreenPopupContentName;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentName = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextFullScreenPopupContentName == null) {
        break missingId;
      }

      id = R.id.ch_textFullScreenPopupContentTime;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentTime = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextFullScreenPopupContentTime == null) {
        break missingId;
      }

      id = R.id.ch_viewFullScreenPopupContentMessage;
      io.channel.plugin.android.view.text.ChBlockTextView chViewFullScreenPopupContentMessage = (io.channel.plugin.android.view.text.ChBlockTextView) ViewBindings.findChildViewById(rootView, id);
      if (chViewFullScreenPopupContentMessage == null) {
        break missingId;
      }

      id = R.id.ch_textFullScreenPopupContentWebPageLink;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentWebPageLink = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextFullScreenPopupContentWebPageLink == null) {
        break missingId;
      }

      id = R.id.ch_textFullScreenPopupContentFileName;
      com.dordavel.channel.plugin.android.view.textview.ChTextView chTextFullScreenPopupContentFileName = (com.dordavel.channel.plugin.android.view.textview.ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextFullScreenPopupContentFileName == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means none of the fifteen ids was missing.
      id = R.id.ch_layoutFullScreenPopupContentLinkButtons;
      android.widget.LinearLayout chLayoutFullScreenPopupContentLinkButtons = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutFullScreenPopupContentLinkButtons == null) {
        break missingId;
      }

      // The root cast is checked only here, so a wrong root class fails only after every child
      // lookup has succeeded.
      return new ChViewFullScreenPopupContentBinding((android.widget.LinearLayout) rootView, chViewFullScreenPopupContentMedia, chButtonFullScreenPopupContentVolume, chImageFullScreenPopupContentVolume, chLayoutFullScreenPopupContentImageMultiple, chTextFullScreenPopupContentImageMultiple, chLayoutFullScreenPopupContentBody, chLayoutFullScreenPopupContentMessage, chLayoutFullScreenPopupContentProfile, chTextFullScreenPopupContentName, chTextFullScreenPopupContentTime, chViewFullScreenPopupContentMessage, chTextFullScreenPopupContentWebPageLink, chTextFullScreenPopupContentFileName, chLayoutFullScreenPopupContentLinkButtons);
    }
    // Reached only by a break; getResourceName turns the int id into the standard
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown at bind time so the absent view is named at once rather
    // than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
