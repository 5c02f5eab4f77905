/*
 * Binds the ch_plugin_ayp_menu_item layout: a LinearLayout root holding one TextView with id
 * ch_textAypMenuItem. inflate hands the inflated root to bind. bind finds that TextView and builds
 * the binding, or throws a NullPointerException naming the id when it is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginAypMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chTextAypMenuItem;

  private ChPluginAypMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chTextAypMenuItem) {
    this.rootView = rootView;
    this.chTextAypMenuItem = chTextAypMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginAypMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginAypMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this item's root, not the parent. Attaching
    // is done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_ayp_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginAypMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    // There is only one lookup, so a break always means ch_textAypMenuItem was not found under
    // rootView.
    missingId: {
      id = R.id.ch_textAypMenuItem;
      // The result is cast on assignment, so a non-TextView under this id throws
      // ClassCastException instead of breaking out.
      TextView chTextAypMenuItem = rootView.findViewById(id);
      if (chTextAypMenuItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new ChPluginAypMenuItemBinding((LinearLayout) rootView, chTextAypMenuItem);
    }
    // The message is "Missing required view with ID: " followed by the id's full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
