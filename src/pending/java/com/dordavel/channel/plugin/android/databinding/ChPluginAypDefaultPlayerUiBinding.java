/*
 * Binds the ch_plugin_ayp_default_player_ui layout, rooted in a FrameLayout, to typed references
 * for a player overlay's buttons, containers, progress and seek views, texts and shadow and panel
 * views. inflate inflates the layout and passes its root to bind. bind looks up fifteen child ids
 * in order and constructs the binding only if all are present. The first absent id is turned into
 * its resource name and thrown in a NullPointerException.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

import io.channel.libs.youtube.ui.views.YouTubePlayerSeekBar;

public final class ChPluginAypDefaultPlayerUiBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot. Unlike in the settings binding, no other field
   * refers to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chImageAypMenuButton;

  @NonNull
  public final ImageView chImageAypPlayPauseButton;

  @NonNull
  public final ImageView chImageAypYoutubeButton;

  @NonNull
  public final ImageView chImageCustomActionLeftButton;

  @NonNull
  public final ImageView chImageCustomActionRightButton;

  @NonNull
  public final ImageView chImageFullScreenButton;

  @NonNull
  public final RelativeLayout chLayoutAypControlsContainer;

  @NonNull
  public final LinearLayout chLayoutAypExtraViewsContainer;

  @NonNull
  public final CircularProgressView chProgressAyp;

  @NonNull
  public final YouTubePlayerSeekBar chSeekAypYoutubePlayer;

  @NonNull
  public final TextView chTextAypLiveVideoIndicator;

  @NonNull
  public final TextView chTextAypVideoTitle;

  /**
   * The three View-typed fields accept any view class under their ids.
   */
  @NonNull
  public final View chViewAypDropShadowBottom;

  @NonNull
  public final View chViewAypDropShadowTop;

  @NonNull
  public final View chViewAypPanel;

  /**
   * Called only from bind once every lookup has succeeded; each view is stored without checks.
   */
  private ChPluginAypDefaultPlayerUiBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chImageAypMenuButton, @NonNull ImageView chImageAypPlayPauseButton,
      @NonNull ImageView chImageAypYoutubeButton,
      @NonNull ImageView chImageCustomActionLeftButton,
      @NonNull ImageView chImageCustomActionRightButton,
      @NonNull ImageView chImageFullScreenButton,
      @NonNull RelativeLayout chLayoutAypControlsContainer,
      @NonNull LinearLayout chLayoutAypExtraViewsContainer,
      @NonNull CircularProgressView chProgressAyp,
      @NonNull YouTubePlayerSeekBar chSeekAypYoutubePlayer,
      @NonNull TextView chTextAypLiveVideoIndicator, @NonNull TextView chTextAypVideoTitle,
      @NonNull View chViewAypDropShadowBottom, @NonNull View chViewAypDropShadowTop,
      @NonNull View chViewAypPanel) {
    this.rootView = rootView;
    this.chImageAypMenuButton = chImageAypMenuButton;
    this.chImageAypPlayPauseButton = chImageAypPlayPauseButton;
    this.chImageAypYoutubeButton = chImageAypYoutubeButton;
    this.chImageCustomActionLeftButton = chImageCustomActionLeftButton;
    this.chImageCustomActionRightButton = chImageCustomActionRightButton;
    this.chImageFullScreenButton = chImageFullScreenButton;
    this.chLayoutAypControlsContainer = chLayoutAypControlsContainer;
    this.chLayoutAypExtraViewsContainer = chLayoutAypExtraViewsContainer;
    this.chProgressAyp = chProgressAyp;
    this.chSeekAypYoutubePlayer = chSeekAypYoutubePlayer;
    this.chTextAypLiveVideoIndicator = chTextAypLiveVideoIndicator;
    this.chTextAypVideoTitle = chTextAypVideoTitle;
    this.chViewAypDropShadowBottom = chViewAypDropShadowBottom;
    this.chViewAypDropShadowTop = chViewAypDropShadowTop;
    this.chViewAypPanel = chViewAypPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginAypDefaultPlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params built from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginAypDefaultPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make the inflater return the parent instead of the
    // new root. Attaching by hand keeps bind working on the layout's own root, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_ayp_default_player_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginAypDefaultPlayerUiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup so that, after a break, it names the view that came back null;
    // lookups stop at the first absence. Example: if only ch_seekAypYoutubePlayer is absent, nine
    // lookups succeed, the tenth breaks with id set to it, and the last five never run.
    missingId: {
      id = R.id.ch_imageAypMenuButton;
      // The generic findViewById result is cast on assignment. A view of another class under this
      // id throws ClassCastException rather than breaking out.
      ImageView chImageAypMenuButton = rootView.findViewById(id);
      if (chImageAypMenuButton == null) {
        break missingId;
      }

      id = R.id.ch_imageAypPlayPauseButton;
      ImageView chImageAypPlayPauseButton = rootView.findViewById(id);
      if (chImageAypPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.ch_imageAypYoutubeButton;
      ImageView chImageAypYoutubeButton = rootView.findViewById(id);
      if (chImageAypYoutubeButton == null) {
        break missingId;
      }

      id = R.id.ch_imageCustomActionLeftButton;
      ImageView chImageCustomActionLeftButton = rootView.findViewById(id);
      if (chImageCustomActionLeftButton == null) {
        break missingId;
      }

      id = R.id.ch_imageCustomActionRightButton;
      ImageView chImageCustomActionRightButton = rootView.findViewById(id);
      if (chImageCustomActionRightButton == null) {
        break missingId;
      }

      id = R.id.ch_imageFullScreenButton;
      ImageView chImageFullScreenButton = rootView.findViewById(id);
      if (chImageFullScreenButton == null) {
        break missingId;
      }

      id = R.id.ch_layoutAypControlsContainer;
      RelativeLayout chLayoutAypControlsContainer = rootView.findViewById(id);
      if (chLayoutAypControlsContainer == null) {
        break missingId;
      }

      id = R.id.ch_layoutAypExtraViewsContainer;
      LinearLayout chLayoutAypExtraViewsContainer = rootView.findViewById(id);
      if (chLayoutAypExtraViewsContainer == null) {
        break missingId;
      }

      id = R.id.ch_progressAyp;
      // CircularProgressView and YouTubePlayerSeekBar are custom classes, so the layout must
      // declare those classes under these ids for the casts to hold.
      CircularProgressView chProgressAyp = rootView.findViewById(id);
      if (chProgressAyp == null) {
        break missingId;
      }

      id = R.id.ch_seekAypYoutubePlayer;
      YouTubePlayerSeekBar chSeekAypYoutubePlayer = rootView.findViewById(id);
      if (chSeekAypYoutubePlayer == null) {
        break missingId;
      }

      id = R.id.ch_textAypLiveVideoIndicator;
      TextView chTextAypLiveVideoIndicator = rootView.findViewById(id);
      if (chTextAypLiveVideoIndicator == null) {
        break missingId;
      }

      id = R.id.ch_textAypVideoTitle;
      TextView chTextAypVideoTitle = rootView.findViewById(id);
      if (chTextAypVideoTitle == null) {
        break missingId;
      }

      id = R.id.ch_viewAypDropShadowBottom;
      View chViewAypDropShadowBottom = rootView.findViewById(id);
      if (chViewAypDropShadowBottom == null) {
        break missingId;
      }

      id = R.id.ch_viewAypDropShadowTop;
      View chViewAypDropShadowTop = rootView.findViewById(id);
      if (chViewAypDropShadowTop == null) {
        break missingId;
      }

      id = R.id.ch_viewAypPanel;
      View chViewAypPanel = rootView.findViewById(id);
      if (chViewAypPanel == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout. Any other root class throws ClassCastException even
      // when every child was found.
      return new ChPluginAypDefaultPlayerUiBinding((FrameLayout) rootView, chImageAypMenuButton,
          chImageAypPlayPauseButton, chImageAypYoutubeButton, chImageCustomActionLeftButton,
          chImageCustomActionRightButton, chImageFullScreenButton, chLayoutAypControlsContainer,
          chLayoutAypExtraViewsContainer, chProgressAyp, chSeekAypYoutubePlayer,
          chTextAypLiveVideoIndicator, chTextAypVideoTitle, chViewAypDropShadowBottom,
          chViewAypDropShadowTop, chViewAypPanel);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
