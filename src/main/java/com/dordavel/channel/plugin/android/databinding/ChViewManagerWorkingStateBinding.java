/*
 * Binds the ch_view_manager_working_state layout to fourteen typed fields beneath a LinearLayout
 * root. inflate builds the view tree and passes its root to bind, which resolves each id in field
 * order and only then calls the private constructor, so every field is set and non-null once an
 * instance exists. Three background and avatar pairs share one naming pattern, and all three pairs
 * are required. The binding keeps no state beyond its final references into the tree that getRoot
 * returns.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChImageView;

/**
 * Binding for the ch_view_manager_working_state layout: the in-operation row (icon, up to three
 * avatars, expected reply time) and the out-of-operation row (icon, text) under a LinearLayout
 * root.
 */
public final class ChViewManagerWorkingStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound by id like the views it contains, so where it sits in the layout does not matter to
   * bind.
   */
  @NonNull
  public final LinearLayout chLayoutInOperation;

  @NonNull
  public final ChImageView chIconInOperationState;

  /**
   * bind looks up each avatar slot directly under the root, not inside this container; if an id
   * repeats in the layout, the first match found under the root is the one bound.
   */
  @NonNull
  public final LinearLayout chLayoutManagerAvatars;

  /**
   * Each slot is a FrameLayout background plus an AvatarLayout under its own id; all six lookups
   * are required, so a layout that defines fewer than three slots fails bind.
   */
  @NonNull
  public final FrameLayout chBackgroundManagerWorkingStateFirst;

  @NonNull
  public final AvatarLayout chAvatarManagerWorkingStateFirst;

  @NonNull
  public final FrameLayout chBackgroundManagerWorkingStateSecond;

  @NonNull
  public final AvatarLayout chAvatarManagerWorkingStateSecond;

  @NonNull
  public final FrameLayout chBackgroundManagerWorkingStateThird;

  @NonNull
  public final AvatarLayout chAvatarManagerWorkingStateThird;

  /**
   * bind only finds this ChTextView; nothing in this class sets text on any view.
   */
  @NonNull
  public final ChTextView chTextExpectedResponseDelay;

  @NonNull
  public final LinearLayout chLayoutOutOfOperation;

  @NonNull
  public final ChImageView chIconOutOfOperationState;

  @NonNull
  public final ChTextView chTextOutOfOperationState;

  /**
   * Private, so instances come only from bind; the fourteen parameters must stay in the same order
   * as the single call at the end of bind.
   */
  private ChViewManagerWorkingStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chLayoutInOperation,
      @NonNull ChImageView chIconInOperationState,
      @NonNull LinearLayout chLayoutManagerAvatars,
      @NonNull FrameLayout chBackgroundManagerWorkingStateFirst,
      @NonNull AvatarLayout chAvatarManagerWorkingStateFirst,
      @NonNull FrameLayout chBackgroundManagerWorkingStateSecond,
      @NonNull AvatarLayout chAvatarManagerWorkingStateSecond,
      @NonNull FrameLayout chBackgroundManagerWorkingStateThird,
      @NonNull AvatarLayout chAvatarManagerWorkingStateThird,
      @NonNull ChTextView chTextExpectedResponseDelay,
      @NonNull LinearLayout chLayoutOutOfOperation,
      @NonNull ChImageView chIconOutOfOperationState,
      @NonNull ChTextView chTextOutOfOperationState) {
    this.rootView = rootView;
    this.chLayoutInOperation = chLayoutInOperation;
    this.chIconInOperationState = chIconInOperationState;
    this.chLayoutManagerAvatars = chLayoutManagerAvatars;
    this.chBackgroundManagerWorkingStateFirst = chBackgroundManagerWorkingStateFirst;
    this.chAvatarManagerWorkingStateFirst = chAvatarManagerWorkingStateFirst;
    this.chBackgroundManagerWorkingStateSecond = chBackgroundManagerWorkingStateSecond;
    this.chAvatarManagerWorkingStateSecond = chAvatarManagerWorkingStateSecond;
    this.chBackgroundManagerWorkingStateThird = chBackgroundManagerWorkingStateThird;
    this.chAvatarManagerWorkingStateThird = chAvatarManagerWorkingStateThird;
    this.chTextExpectedResponseDelay = chTextExpectedResponseDelay;
    this.chLayoutOutOfOperation = chLayoutOutOfOperation;
    this.chIconOutOfOperationState = chIconOutOfOperationState;
    this.chTextOutOfOperationState = chTextOutOfOperationState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewManagerWorkingStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewManagerWorkingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching during inflate would return parent rather than
    // the new root, and bind would search the wrong tree; parent still supplies layout params.
    View root = inflater.inflate(R.layout.ch_view_manager_working_state, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewManagerWorkingStateBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the first view that is absent.
    missingId: {
      // Example: if ch_avatarManagerWorkingStateSecond and ch_textOutOfOperationState are both
      // absent, the error names only the second avatar, because lookups stop at the first null in
      // this order.
      id = R.id.ch_layoutInOperation;
      // The cast throws ClassCastException when a view with this id exists but is not a
      // LinearLayout; only a null result takes the missing-id path.
      LinearLayout chLayoutInOperation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutInOperation == null) {
        break missingId;
      }

      id = R.id.ch_iconInOperationState;
      ChImageView chIconInOperationState = (ChImageView) ViewBindings.findChildViewById(rootView, id);
      if (chIconInOperationState == null) {
        break missingId;
      }

      id = R.id.ch_layoutManagerAvatars;
      LinearLayout chLayoutManagerAvatars = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutManagerAvatars == null) {
        break missingId;
      }

      // The six slot lookups alternate background then avatar, so a missing background is always
      // reported before its avatar.
      id = R.id.ch_backgroundManagerWorkingStateFirst;
      FrameLayout chBackgroundManagerWorkingStateFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chBackgroundManagerWorkingStateFirst == null) {
        break missingId;
      }

      id = R.id.ch_avatarManagerWorkingStateFirst;
      AvatarLayout chAvatarManagerWorkingStateFirst = (AvatarLayout) ViewBindings.findChildViewById(rootView, id);
      if (chAvatarManagerWorkingStateFirst == null) {
        break missingId;
      }

      id = R.id.ch_backgroundManagerWorkingStateSecond;
      FrameLayout chBackgroundManagerWorkingStateSecond = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chBackgroundManagerWorkingStateSecond == null) {
        break missingId;
      }

      id = R.id.ch_avatarManagerWorkingStateSecond;
      AvatarLayout chAvatarManagerWorkingStateSecond = (AvatarLayout) ViewBindings.findChildViewById(rootView, id);
      if (chAvatarManagerWorkingStateSecond == null) {
        break missingId;
      }

      id = R.id.ch_backgroundManagerWorkingStateThird;
      FrameLayout chBackgroundManagerWorkingStateThird = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chBackgroundManagerWorkingStateThird == null) {
        break missingId;
      }

      id = R.id.ch_avatarManagerWorkingStateThird;
      AvatarLayout chAvatarManagerWorkingStateThird = (AvatarLayout) ViewBindings.findChildViewById(rootView, id);
      if (chAvatarManagerWorkingStateThird == null) {
        break missingId;
      }

      id = R.id.ch_textExpectedResponseDelay;
      ChTextView chTextExpectedResponseDelay = (ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextExpectedResponseDelay == null) {
        break missingId;
      }

      // The out-of-operation views are checked after all in-operation views and are required too,
      // even though the two groups sit in separate containers.
      id = R.id.ch_layoutOutOfOperation;
      LinearLayout chLayoutOutOfOperation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chLayoutOutOfOperation == null) {
        break missingId;
      }

      id = R.id.ch_iconOutOfOperationState;
      ChImageView chIconOutOfOperationState = (ChImageView) ViewBindings.findChildViewById(rootView, id);
      if (chIconOutOfOperationState == null) {
        break missingId;
      }

      id = R.id.ch_textOutOfOperationState;
      ChTextView chTextOutOfOperationState = (ChTextView) ViewBindings.findChildViewById(rootView, id);
      if (chTextOutOfOperationState == null) {
        break missingId;
      }

      // The root cast is checked only here, after all thirteen children were found; a root of
      // another class throws ClassCastException at this point.
      return new ChViewManagerWorkingStateBinding((LinearLayout) rootView,
          chLayoutInOperation, chIconInOperationState, chLayoutManagerAvatars, chBackgroundManagerWorkingStateFirst, chAvatarManagerWorkingStateFirst, chBackgroundManagerWorkingStateSecond, chAvatarManagerWorkingStateSecond, chBackgroundManagerWorkingStateThird, chAvatarManagerWorkingStateThird, chTextExpectedResponseDelay, chLayoutOutOfOperation, chIconOutOfOperationState, chTextOutOfOperationState);
    }
    // getResourceName gives the package:type/name form of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
