/*
 * Binds the views of the ch_view_home_screen layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from that layout and hands its
 * root to bind, and bind can also be given a tree inflated elsewhere. bind looks up fourteen child
 * views by id in a fixed order. It passes them, with the root cast to ChFrameLayout, to the
 * private constructor, so every instance holds non-null references that never change afterward. A
 * missing child ends binding with a NullPointerException that names that view.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView;
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView;

import io.channel.plugin.android.feature.lounge.screens.home.view.AppWidgetsView;
import io.channel.plugin.android.feature.lounge.screens.home.view.BrandCoverImageView;
import io.channel.plugin.android.feature.lounge.screens.home.view.ChannelNameView;
import io.channel.plugin.android.feature.lounge.screens.home.view.IntegratedMessengersCardView;
import io.channel.plugin.android.feature.lounge.screens.home.view.MainChatCardView;
import io.channel.plugin.android.feature.lounge.screens.home.view.WelcomeChatCardView;
import io.channel.plugin.android.feature.lounge.screens.home.view.notifications.UnreadNotificationCardsView;
import io.channel.plugin.android.view.ChLoadingBox;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.button.CancelButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChViewHomeScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and returned by getRoot, so the ViewBinding
   * contract hands it back with its concrete ChFrameLayout type.
   */
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, so a binding always reflects
   * the tree it was bound to; a freshly inflated tree needs a new binding.
   */
  @NonNull
  public final CancelButton chButtonHomeScreenClose;

  /**
   * A second CancelButton, resolved under its own id and distinct from chButtonHomeScreenClose.
   */
  @NonNull
  public final CancelButton chButtonHomeScreenErrorClose;

  @NonNull
  public final AppWidgetsView chCardHomeScreenAppWidgets;

  @NonNull
  public final IntegratedMessengersCardView chCardHomeScreenIntegratedMessengers;

  @NonNull
  public final MainChatCardView chCardHomeScreenMainChatCard;

  @NonNull
  public final WelcomeChatCardView chCardHomeScreenWelcomeChatCard;

  @NonNull
  public final ChLoadingBox chLoadingBoxHomeScreen;

  /**
   * Distinct from chLoadingBoxHomeScreen; both are ChLoadingBox instances resolved by different
   * ids.
   */
  @NonNull
  public final ChLoadingBox chLoadingBoxHomeScreenMediaInstagram;

  @NonNull
  public final NestedScrollView chScrollHomeScreen;

  @NonNull
  public final UnreadNotificationCardsView chStackHomeScreenUnreadChats;

  @NonNull
  public final BrandCoverImageView chViewHomeScreenBrandCoverImage;

  @NonNull
  public final ChannelNameView chViewHomeScreenChannelName;

  @NonNull
  public final InstagramView chViewHomeScreenInstagram;

  @NonNull
  public final LoungeMediaErrorCardView chViewHomeScreenInstagramError;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChViewHomeScreenBinding(@NonNull ChFrameLayout rootView,
      @NonNull CancelButton chButtonHomeScreenClose,
      @NonNull CancelButton chButtonHomeScreenErrorClose,
      @NonNull AppWidgetsView chCardHomeScreenAppWidgets,
      @NonNull IntegratedMessengersCardView chCardHomeScreenIntegratedMessengers,
      @NonNull MainChatCardView chCardHomeScreenMainChatCard,
      @NonNull WelcomeChatCardView chCardHomeScreenWelcomeChatCard,
      @NonNull ChLoadingBox chLoadingBoxHomeScreen,
      @NonNull ChLoadingBox chLoadingBoxHomeScreenMediaInstagram,
      @NonNull NestedScrollView chScrollHomeScreen,
      @NonNull UnreadNotificationCardsView chStackHomeScreenUnreadChats,
      @NonNull BrandCoverImageView chViewHomeScreenBrandCoverImage,
      @NonNull ChannelNameView chViewHomeScreenChannelName,
      @NonNull InstagramView chViewHomeScreenInstagram,
      @NonNull LoungeMediaErrorCardView chViewHomeScreenInstagramError) {
    this.rootView = rootView;
    this.chButtonHomeScreenClose = chButtonHomeScreenClose;
    this.chButtonHomeScreenErrorClose = chButtonHomeScreenErrorClose;
    this.chCardHomeScreenAppWidgets = chCardHomeScreenAppWidgets;
    this.chCardHomeScreenIntegratedMessengers = chCardHomeScreenIntegratedMessengers;
    this.chCardHomeScreenMainChatCard = chCardHomeScreenMainChatCard;
    this.chCardHomeScreenWelcomeChatCard = chCardHomeScreenWelcomeChatCard;
    this.chLoadingBoxHomeScreen = chLoadingBoxHomeScreen;
    this.chLoadingBoxHomeScreenMediaInstagram = chLoadingBoxHomeScreenMediaInstagram;
    this.chScrollHomeScreen = chScrollHomeScreen;
    this.chStackHomeScreenUnreadChats = chStackHomeScreenUnreadChats;
    this.chViewHomeScreenBrandCoverImage = chViewHomeScreenBrandCoverImage;
    this.chViewHomeScreenChannelName = chViewHomeScreenChannelName;
    this.chViewHomeScreenInstagram = chViewHomeScreenInstagram;
    this.chViewHomeScreenInstagramError = chViewHomeScreenInstagramError;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container builds layout params for the layout root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root's layout params are built for it, but never attaches
    // here. With attachment left to addView below, inflate returns the layout's own root rather
    // than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.ch_view_home_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewHomeScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the throw below, with id
    // still holding the resource id that was not found.
    missingId: {
      // id is overwritten before each lookup so that, on failure, it identifies the view that
      // failed.
      id = R.id.ch_buttonHomeScreenClose;
      // findChildViewById returns null when no matching view exists beneath rootView. Its result
      // is cast to the declared local type, so a view of another type under this id throws
      // ClassCastException here.
      CancelButton chButtonHomeScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonHomeScreenClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonHomeScreenErrorClose;
      CancelButton chButtonHomeScreenErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonHomeScreenErrorClose == null) {
        break missingId;
      }

      id = R.id.ch_cardHomeScreenAppWidgets;
      AppWidgetsView chCardHomeScreenAppWidgets = ViewBindings.findChildViewById(rootView, id);
      if (chCardHomeScreenAppWidgets == null) {
        break missingId;
      }

      id = R.id.ch_cardHomeScreenIntegratedMessengers;
      IntegratedMessengersCardView chCardHomeScreenIntegratedMessengers = ViewBindings.findChildViewById(rootView, id);
      if (chCardHomeScreenIntegratedMessengers == null) {
        break missingId;
      }

      id = R.id.ch_cardHomeScreenMainChatCard;
      MainChatCardView chCardHomeScreenMainChatCard = ViewBindings.findChildViewById(rootView, id);
      if (chCardHomeScreenMainChatCard == null) {
        break missingId;
      }

      id = R.id.ch_cardHomeScreenWelcomeChatCard;
      WelcomeChatCardView chCardHomeScreenWelcomeChatCard = ViewBindings.findChildViewById(rootView, id);
      if (chCardHomeScreenWelcomeChatCard == null) {
        break missingId;
      }

      id = R.id.ch_loadingBoxHomeScreen;
      ChLoadingBox chLoadingBoxHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (chLoadingBoxHomeScreen == null) {
        break missingId;
      }

      id = R.id.ch_loadingBoxHomeScreenMediaInstagram;
      ChLoadingBox chLoadingBoxHomeScreenMediaInstagram = ViewBindings.findChildViewById(rootView, id);
      if (chLoadingBoxHomeScreenMediaInstagram == null) {
        break missingId;
      }

      id = R.id.ch_scrollHomeScreen;
      NestedScrollView chScrollHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (chScrollHomeScreen == null) {
        break missingId;
      }

      id = R.id.ch_stackHomeScreenUnreadChats;
      UnreadNotificationCardsView chStackHomeScreenUnreadChats = ViewBindings.findChildViewById(rootView, id);
      if (chStackHomeScreenUnreadChats == null) {
        break missingId;
      }

      id = R.id.ch_viewHomeScreenBrandCoverImage;
      BrandCoverImageView chViewHomeScreenBrandCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (chViewHomeScreenBrandCoverImage == null) {
        break missingId;
      }

      id = R.id.ch_viewHomeScreenChannelName;
      ChannelNameView chViewHomeScreenChannelName = ViewBindings.findChildViewById(rootView, id);
      if (chViewHomeScreenChannelName == null) {
        break missingId;
      }

      id = R.id.ch_viewHomeScreenInstagram;
      InstagramView chViewHomeScreenInstagram = ViewBindings.findChildViewById(rootView, id);
      if (chViewHomeScreenInstagram == null) {
        break missingId;
      }

      id = R.id.ch_viewHomeScreenInstagramError;
      LoungeMediaErrorCardView chViewHomeScreenInstagramError = ViewBindings.findChildViewById(rootView, id);
      if (chViewHomeScreenInstagramError == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ChFrameLayout.
      return new ChViewHomeScreenBinding((ChFrameLayout) rootView, chButtonHomeScreenClose,
          chButtonHomeScreenErrorClose, chCardHomeScreenAppWidgets,
          chCardHomeScreenIntegratedMessengers, chCardHomeScreenMainChatCard,
          chCardHomeScreenWelcomeChatCard, chLoadingBoxHomeScreen,
          chLoadingBoxHomeScreenMediaInstagram, chScrollHomeScreen, chStackHomeScreenUnreadChats,
          chViewHomeScreenBrandCoverImage, chViewHomeScreenChannelName, chViewHomeScreenInstagram,
          chViewHomeScreenInstagramError);
    }
    // Only the first missing view is reported. If both ch_cardHomeScreenAppWidgets and
    // ch_viewHomeScreenInstagram were absent, the block breaks at the third lookup and this
    // resolves the app widgets id. The local variable shares its name with the label without
    // conflict, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:type/entry name, which is appended to the fixed
    // message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
