/*
 * Binds the player-menu layout, whose root is a LinearLayout, and exposes its single RecyclerView.
 * inflate builds the tree and hands it to bind, which finds the RecyclerView by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginAypPlayerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chRecyclerViewAypPlayerMenu;

  private ChPluginAypPlayerMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chRecyclerViewAypPlayerMenu) {
    this.rootView = rootView;
    this.chRecyclerViewAypPlayerMenu = chRecyclerViewAypPlayerMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginAypPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginAypPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with parent used only for layout parameters; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.ch_plugin_ayp_player_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginAypPlayerMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ch_recyclerViewAypPlayerMenu;
      RecyclerView chRecyclerViewAypPlayerMenu = rootView.findViewById(id);
      if (chRecyclerViewAypPlayerMenu == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the lookup succeeds, so a missing RecyclerView is
      // reported before a wrong root type would be.
      return new ChPluginAypPlayerMenuBinding((LinearLayout) rootView,
          chRecyclerViewAypPlayerMenu);
    }
    // Runs only after the break above, with id still set to the RecyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
