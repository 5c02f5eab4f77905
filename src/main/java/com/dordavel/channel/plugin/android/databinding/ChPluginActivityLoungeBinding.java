/*
 * Inflates the lounge layout and binds four descendant views, plus the FrameLayout root, into
 * final fields. Both inflate overloads reach bind, which checks each id in turn. At the first view
 * not found it throws with that id's resource name; otherwise it builds the binding with all views
 * present.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import io.channel.plugin.android.feature.lounge.navigation.LoungeNavigationTab;
import io.channel.plugin.android.feature.lounge.pager.LoungeScreenPager;
import io.channel.plugin.android.view.ChLoadingBox;
import io.channel.plugin.android.view.base.ChImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

/**
 * Binding of the lounge screen (ch_plugin_activity_lounge): the tab pager, the navigation tab, the lounge-wide loading box and its close button.
 */
public final class ChPluginActivityLoungeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChImageView chButtonLoungeErrorClose;

  @NonNull
  public final ChLoadingBox chLoaderLounge;

  @NonNull
  public final LoungeNavigationTab chNavigationTab;

  @NonNull
  public final LoungeScreenPager chPagerScreen;

  /**
   * Private, so every instance comes through bind with all four views found.
   */
  private ChPluginActivityLoungeBinding(@NonNull FrameLayout rootView,
      @NonNull ChImageView chButtonLoungeErrorClose,
      @NonNull ChLoadingBox chLoaderLounge,
      @NonNull LoungeNavigationTab chNavigationTab,
      @NonNull LoungeScreenPager chPagerScreen) {
    this.rootView = rootView;
    this.chButtonLoungeErrorClose = chButtonLoungeErrorClose;
    this.chLoaderLounge = chLoaderLounge;
    this.chNavigationTab = chNavigationTab;
    this.chPagerScreen = chPagerScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityLoungeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityLoungeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here; attachment, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.ch_plugin_activity_lounge, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child view; the first one missing is reported by its resource name. */
  @NonNull
  public static ChPluginActivityLoungeBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several views are missing; the close
    // button is tried first.
    missingId: {
      id = R.id.ch_buttonLoungeErrorClose;
      ChImageView chButtonLoungeErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonLoungeErrorClose == null) {
        break missingId;
      }

      id = R.id.ch_loaderLounge;
      ChLoadingBox chLoaderLounge = ViewBindings.findChildViewById(rootView, id);
      if (chLoaderLounge == null) {
        break missingId;
      }

      id = R.id.ch_navigationTab;
      LoungeNavigationTab chNavigationTab = ViewBindings.findChildViewById(rootView, id);
      if (chNavigationTab == null) {
        break missingId;
      }

      id = R.id.ch_pagerScreen;
      LoungeScreenPager chPagerScreen = ViewBindings.findChildViewById(rootView, id);
      if (chPagerScreen == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a FrameLayout.
      return new ChPluginActivityLoungeBinding((FrameLayout) rootView, chButtonLoungeErrorClose, chLoaderLounge, chNavigationTab, chPagerScreen);
    }
    // id still holds the lookup that failed, for example R.id.ch_navigationTab when the first two
    // views were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
