/*
 * Gives typed access to the brand cover image and a gradient view below a ChFrameLayout root.
 * inflate produces the layout and passes its root to bind, which checks that both children exist
 * before building the instance; otherwise it throws with the name of the missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dordavel.channel.plugin.android.R;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

/** Binding for the ch_view_brand_cover_image layout. */
public final class ChViewBrandCoverImageBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChImageView chImageBrandCoverImage;

  @NonNull
  public final View chBackgroundBrandCoverGradient;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private ChViewBrandCoverImageBinding(@NonNull ChFrameLayout rootView, @NonNull ChImageView chImageBrandCoverImage, @NonNull View chBackgroundBrandCoverGradient) {
    this.rootView = rootView;
    this.chImageBrandCoverImage = chImageBrandCoverImage;
    this.chBackgroundBrandCoverGradient = chBackgroundBrandCoverGradient;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewBrandCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root that bind expects,
   * then attaches by hand if asked. A true attachToParent needs a non-null parent for the addView
   * call.
   */
  @NonNull
  public static ChViewBrandCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_brand_cover_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewBrandCoverImageBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break names the first view that is absent.
    missingId: {
      id = R.id.ch_imageBrandCoverImage;
      ChImageView chImageBrandCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (chImageBrandCoverImage == null) {
        break missingId;
      }

      // Declared as a plain View, so this step fails only when the id is absent, never because of
      // the view's class.
      id = R.id.ch_backgroundBrandCoverGradient;
      View chBackgroundBrandCoverGradient = ViewBindings.findChildViewById(rootView, id);
      if (chBackgroundBrandCoverGradient == null) {
        break missingId;
      }

      // The root cast assumes a ChFrameLayout; any other root class throws ClassCastException
      // here.
      return new ChViewBrandCoverImageBinding((ChFrameLayout) rootView, chImageBrandCoverImage, chBackgroundBrandCoverGradient);
    }
    // Only reached by a break. For example, with the gradient absent, id still equals
    // R.id.ch_backgroundBrandCoverGradient, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
