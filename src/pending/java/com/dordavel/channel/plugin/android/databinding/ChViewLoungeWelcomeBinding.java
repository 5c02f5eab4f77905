/*
 * Binds the ch_view_lounge_welcome layout, a LinearLayout root holding twelve required descendants
 * of mixed types, among them two CardViews, an AvatarLayout, a ChBorderLayout, a ChatStartButton
 * and an EllipsizeTextView. Each inflate overload inflates the layout and hands the root to bind.
 * bind resolves every descendant by ID through findViewById, so how deeply a view is nested does
 * not matter. No instance is ever built partly: either all twelve views are found with their
 * declared types, or bind throws. After construction the fields and the root never change.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.button.ChatStartButton;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.textview.EllipsizeTextView;

import androidx.viewbinding.ViewBinding;

public final class ChViewLoungeWelcomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarLoungeWelcomePreview;

  @NonNull
  public final ChatStartButton chButtonLoungeWelcomeStart;

  @NonNull
  public final LinearLayout chButtonLoungeWelcomeWorkingTime;

  @NonNull
  public final AppCompatImageView chIconLoungeWelcomeWorkingTimeChevron;

  @NonNull
  public final AppCompatImageView chIconLoungeWelcomeWorkingTimeInfo;

  @NonNull
  public final CardView chLayoutLoungeWelcomeOutOfWorking;

  @NonNull
  public final CardView chLayoutLoungeWelcomePreview;

  @NonNull
  public final ChBorderLayout chRootAvatarLayout;

  @NonNull
  public final AppCompatTextView chTextLoungeWelcomeOutOfWorkingMessage;

  @NonNull
  public final EllipsizeTextView chTextLoungeWelcomePreviewMessage;

  @NonNull
  public final AppCompatTextView chTextLoungeWelcomePreviewName;

  @NonNull
  public final AppCompatTextView chTextLoungeWelcomeWorkingTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself does no checks.
   */
  private ChViewLoungeWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarLayout chAvatarLoungeWelcomePreview,
      @NonNull ChatStartButton chButtonLoungeWelcomeStart,
      @NonNull LinearLayout chButtonLoungeWelcomeWorkingTime,
      @NonNull AppCompatImageView chIconLoungeWelcomeWorkingTimeChevron,
      @NonNull AppCompatImageView chIconLoungeWelcomeWorkingTimeInfo,
      @NonNull CardView chLayoutLoungeWelcomeOutOfWorking,
      @NonNull CardView chLayoutLoungeWelcomePreview, @NonNull ChBorderLayout chRootAvatarLayout,
      @NonNull AppCompatTextView chTextLoungeWelcomeOutOfWorkingMessage,
      @NonNull EllipsizeTextView chTextLoungeWelcomePreviewMessage,
      @NonNull AppCompatTextView chTextLoungeWelcomePreviewName,
      @NonNull AppCompatTextView chTextLoungeWelcomeWorkingTime) {
    this.rootView = rootView;
    this.chAvatarLoungeWelcomePreview = chAvatarLoungeWelcomePreview;
    this.chButtonLoungeWelcomeStart = chButtonLoungeWelcomeStart;
    this.chButtonLoungeWelcomeWorkingTime = chButtonLoungeWelcomeWorkingTime;
    this.chIconLoungeWelcomeWorkingTimeChevron = chIconLoungeWelcomeWorkingTimeChevron;
    this.chIconLoungeWelcomeWorkingTimeInfo = chIconLoungeWelcomeWorkingTimeInfo;
    this.chLayoutLoungeWelcomeOutOfWorking = chLayoutLoungeWelcomeOutOfWorking;
    this.chLayoutLoungeWelcomePreview = chLayoutLoungeWelcomePreview;
    this.chRootAvatarLayout = chRootAvatarLayout;
    this.chTextLoungeWelcomeOutOfWorkingMessage = chTextLoungeWelcomeOutOfWorkingMessage;
    this.chTextLoungeWelcomePreviewMessage = chTextLoungeWelcomePreviewMessage;
    this.chTextLoungeWelcomePreviewName = chTextLoungeWelcomePreviewName;
    this.chTextLoungeWelcomeWorkingTime = chTextLoungeWelcomeWorkingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The returned root has no parent and no layout
    // params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLoungeWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but false passed, the inflater uses parent only to create the root's
    // layout params. A null parent is accepted here.
    View root = inflater.inflate(R.layout.ch_view_lounge_welcome, parent, false);
    if (attachToParent) {
      // addView runs before bind. If a view is missing, the exception is thrown while the root
      // stays attached to parent. attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeWelcomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order written. When several IDs are absent, only the earliest is
    // reported. For example, with the avatar and the working-time text both missing, id stops at
    // R.id.ch_avatarLoungeWelcomePreview and that name is thrown.
    missingId: {
      id = R.id.ch_avatarLoungeWelcomePreview;
      AvatarLayout chAvatarLoungeWelcomePreview = rootView.findViewById(id);
      if (chAvatarLoungeWelcomePreview == null) {
        break missingId;
      }

      id = R.id.ch_buttonLoungeWelcomeStart;
      ChatStartButton chButtonLoungeWelcomeStart = rootView.findViewById(id);
      if (chButtonLoungeWelcomeStart == null) {
        break missingId;
      }

      id = R.id.ch_buttonLoungeWelcomeWorkingTime;
      LinearLayout chButtonLoungeWelcomeWorkingTime = rootView.findViewById(id);
      if (chButtonLoungeWelcomeWorkingTime == null) {
        break missingId;
      }

      id = R.id.ch_iconLoungeWelcomeWorkingTimeChevron;
      AppCompatImageView chIconLoungeWelcomeWorkingTimeChevron = rootView.findViewById(id);
      if (chIconLoungeWelcomeWorkingTimeChevron == null) {
        break missingId;
      }

      id = R.id.ch_iconLoungeWelcomeWorkingTimeInfo;
      AppCompatImageView chIconLoungeWelcomeWorkingTimeInfo = rootView.findViewById(id);
      if (chIconLoungeWelcomeWorkingTimeInfo == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoungeWelcomeOutOfWorking;
      CardView chLayoutLoungeWelcomeOutOfWorking = rootView.findViewById(id);
      if (chLayoutLoungeWelcomeOutOfWorking == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoungeWelcomePreview;
      CardView chLayoutLoungeWelcomePreview = rootView.findViewById(id);
      if (chLayoutLoungeWelcomePreview == null) {
        break missingId;
      }

      id = R.id.ch_rootAvatarLayout;
      ChBorderLayout chRootAvatarLayout = rootView.findViewById(id);
      if (chRootAvatarLayout == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeWelcomeOutOfWorkingMessage;
      AppCompatTextView chTextLoungeWelcomeOutOfWorkingMessage = rootView.findViewById(id);
      if (chTextLoungeWelcomeOutOfWorkingMessage == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeWelcomePreviewMessage;
      // The declared EllipsizeTextView type is checked on assignment, so a plain text view under
      // this ID throws ClassCastException rather than the missing-view exception.
      EllipsizeTextView chTextLoungeWelcomePreviewMessage = rootView.findViewById(id);
      if (chTextLoungeWelcomePreviewMessage == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeWelcomePreviewName;
      AppCompatTextView chTextLoungeWelcomePreviewName = rootView.findViewById(id);
      if (chTextLoungeWelcomePreviewName == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeWelcomeWorkingTime;
      AppCompatTextView chTextLoungeWelcomeWorkingTime = rootView.findViewById(id);
      if (chTextLoungeWelcomeWorkingTime == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout. A root of any other type
      // throws ClassCastException even after all twelve lookups succeed.
      return new ChViewLoungeWelcomeBinding((LinearLayout) rootView, chAvatarLoungeWelcomePreview,
          chButtonLoungeWelcomeStart, chButtonLoungeWelcomeWorkingTime,
          chIconLoungeWelcomeWorkingTimeChevron, chIconLoungeWelcomeWorkingTimeInfo,
          chLayoutLoungeWelcomeOutOfWorking, chLayoutLoungeWelcomePreview, chRootAvatarLayout,
          chTextLoungeWelcomeOutOfWorkingMessage, chTextLoungeWelcomePreviewMessage,
          chTextLoungeWelcomePreviewName, chTextLoungeWelcomeWorkingTime);
    }
    // Java keeps labels in their own namespace, so this local variable does not clash with the
    // block label of the same name. getResourceName turns the failing id into the package:id/entry
    // form, for example ...:id/ch_textLoungeWelcomeWorkingTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
