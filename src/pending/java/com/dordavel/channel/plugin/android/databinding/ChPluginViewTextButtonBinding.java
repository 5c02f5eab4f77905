/*
 * Binds a text button layout whose FrameLayout root holds one TextView. inflate creates the tree
 * and hands it to bind, which finds the TextView by id, then casts the root and builds the
 * instance. If the TextView is absent, bind throws a NullPointerException naming the id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginViewTextButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chTextButtonText;

  private ChPluginViewTextButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chTextButtonText) {
    this.rootView = rootView;
    this.chTextButtonText = chTextButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewTextButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ch_textButtonText;
      TextView chTextButtonText = rootView.findViewById(id);
      if (chTextButtonText == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a missing text view is reported before a
      // wrong root type.
      return new ChPluginViewTextButtonBinding((FrameLayout) rootView, chTextButtonText);
    }
    // Only reached via the break, so id is R.id.ch_textButtonText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
