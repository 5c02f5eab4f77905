/*
 * Static helpers that tint an ImageView's image. The resource variant resolves the colour id
 * through the view's own context and then takes the same tint path.
 */
package com.dordavel.channel.plugin.android.extension;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/** Image view helpers. */
public final class ImageViews {
  private ImageViews() {
  }

  /** Tints the view's image with the colour. */
  public static void setTint(ImageView view, int color) {
    view.setImageTintList(ColorStateList.valueOf(color));
  }

  /** Tints the view's image with the colour resource. */
  public static void setTintId(ImageView view, int colorId) {
    setTint(view, ContextCompat.getColor(view.getContext(), colorId));
  }
}
