/*
 * Binds the layout of the app messenger bottom sheet. inflate creates the root view, and bind
 * finds the integration view and the button by id and keeps them as fields. If a required view is
 * absent, binding ends with a NullPointerException that names the view's resource id.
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
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.LoungeIntegrationView;

/** Binding for the ch_dialog_bottom_sheet_app_messenger layout. */
public final class ChDialogBottomSheetAppMessengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoungeIntegrationView chViewDialogAppMessengerIntegration;

  @NonNull
  public final ChTextView chButtonDialogAppMessenger;

  private ChDialogBottomSheetAppMessengerBinding(@NonNull LinearLayout rootView, @NonNull LoungeIntegrationView chViewDialogAppMessengerIntegration, @NonNull ChTextView chButtonDialogAppMessenger) {
    this.rootView = rootView;
    this.chViewDialogAppMessengerIntegration = chViewDialogAppMessengerIntegration;
    this.chButtonDialogAppMessenger = chButtonDialogAppMessenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogBottomSheetAppMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogBottomSheetAppMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with any attaching done by addView below. This way bind receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.ch_dialog_bottom_sheet_app_messenger, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBottomSheetAppMessengerBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the first view that is absent.
    missingId: {
      id = R.id.ch_viewDialogAppMessengerIntegration;
      LoungeIntegrationView chViewDialogAppMessengerIntegration = ViewBindings.findChildViewById(rootView, id);
      if (chViewDialogAppMessengerIntegration == null) {
        break missingId;
      }

      id = R.id.ch_buttonDialogAppMessenger;
      ChTextView chButtonDialogAppMessenger = ViewBindings.findChildViewById(rootView, id);
      if (chButtonDialogAppMessenger == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new ChDialogBottomSheetAppMessengerBinding((LinearLayout) rootView, chViewDialogAppMessengerIntegration, chButtonDialogAppMessenger);
    }
    // Turns the numeric id into its resource name, such as package:id/ch_buttonDialogAppMessenger,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
