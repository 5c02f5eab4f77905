/*
 * Binds the ch_view_new_chat_button layout to eight typed fields under a FrameLayout root, in two
 * groups of card, inner LinearLayout, icon and text. Only the three-argument inflate exists, so
 * callers always choose a parent and attach flag explicitly. It inflates, optionally adds the root
 * to parent, and hands the root to bind. bind resolves all eight ids in field order and constructs
 * the instance only when none is missing.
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
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;

/** Binding for the new chat button layout: the start button and the out-of-operation button. */
public final class ChViewNewChatButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChCardView chCardChatStartButton;

  @NonNull
  public final LinearLayout chLayoutChatStartButton;

  @NonNull
  public final ChImageView chImageNewChatButtonIcon;

  @NonNull
  public final ChTextView chTextNewChatButton;

  /**
   * This field is a ChCardView and the next one is a LinearLayout; the assignments in bind enforce
   * these declared classes.
   */
  @NonNull
  public final ChCardView chLayoutOutOfOperationButton;

  @NonNull
  public final LinearLayout chButtonOutOfOperationButton;

  @NonNull
  public final ChImageView chImageOutOfOperationIcon;

  @NonNull
  public final ChTextView chTextOutOfOperation;

  /**
   * Private, so every instance comes from bind with all eight views non-null.
   */
  private ChViewNewChatButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ChCardView chCardChatStartButton,
      @NonNull LinearLayout chLayoutChatStartButton,
      @NonNull ChImageView chImageNewChatButtonIcon,
      @NonNull ChTextView chTextNewChatButton,
      @NonNull ChCardView chLayoutOutOfOperationButton,
      @NonNull LinearLayout chButtonOutOfOperationButton,
      @NonNull ChImageView chImageOutOfOperationIcon,
      @NonNull ChTextView chTextOutOfOperation) {
    this.rootView = rootView;
    this.chCardChatStartButton = chCardChatStartButton;
    this.chLayoutChatStartButton = chLayoutChatStartButton;
    this.chImageNewChatButtonIcon = chImageNewChatButtonIcon;
    this.chTextNewChatButton = chTextNewChatButton;
    this.chLayoutOutOfOperationButton = chLayoutOutOfOperationButton;
    this.chButtonOutOfOperationButton = chButtonOutOfOperationButton;
    this.chImageOutOfOperationIcon = chImageOutOfOperationIcon;
    this.chTextOutOfOperation = chTextOutOfOperation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewNewChatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because attaching during inflate returns parent rather than the new
    // root, which bind needs.
    View root = inflater.inflate(R.layout.ch_view_new_chat_button, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewNewChatButtonBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so the code after it can read the id of the lookup that
    // broke out.
    int id;
    // A break leaves this block with id set to the first absent view. For example, if
    // ch_cardChatStartButton and ch_textOutOfOperation are both missing, the message names
    // ch_cardChatStartButton only.
    missingId: {
      id = R.id.ch_cardChatStartButton;
      // findChildViewById is generic, so the assignment inserts a cast; a view with this id but
      // another class throws ClassCastException instead of breaking.
      ChCardView chCardChatStartButton = ViewBindings.findChildViewById(rootView, id);
      if (chCardChatStartButton == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatStartButton;
      LinearLayout chLayoutChatStartButton = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatStartButton == null) {
        break missingId;
      }

      id = R.id.ch_imageNewChatButtonIcon;
      ChImageView chImageNewChatButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (chImageNewChatButtonIcon == null) {
        break missingId;
      }

      id = R.id.ch_textNewChatButton;
      ChTextView chTextNewChatButton = ViewBindings.findChildViewById(rootView, id);
      if (chTextNewChatButton == null) {
        break missingId;
      }

      // The out-of-operation group is looked up after the whole start-button group and is required
      // by bind just the same.
      id = R.id.ch_layoutOutOfOperationButton;
      ChCardView chLayoutOutOfOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutOutOfOperationButton == null) {
        break missingId;
      }

      id = R.id.ch_buttonOutOfOperationButton;
      LinearLayout chButtonOutOfOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (chButtonOutOfOperationButton == null) {
        break missingId;
      }

      id = R.id.ch_imageOutOfOperationIcon;
      ChImageView chImageOutOfOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (chImageOutOfOperationIcon == null) {
        break missingId;
      }

      id = R.id.ch_textOutOfOperation;
      ChTextView chTextOutOfOperation = ViewBindings.findChildViewById(rootView, id);
      if (chTextOutOfOperation == null) {
        break missingId;
      }

      // The FrameLayout root cast is only checked here, after all eight children were found.
      return new ChViewNewChatButtonBinding((FrameLayout) rootView, chCardChatStartButton, chLayoutChatStartButton, chImageNewChatButtonIcon, chTextNewChatButton, chLayoutOutOfOperationButton, chButtonOutOfOperationButton, chImageOutOfOperationIcon, chTextOutOfOperation);
    }
    // getResourceName gives the id's package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
