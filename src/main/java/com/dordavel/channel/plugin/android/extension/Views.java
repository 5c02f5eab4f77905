/*
 * A static helper that maps a boolean onto View visibility, using GONE rather than INVISIBLE.
 */
package com.dordavel.channel.plugin.android.extension;

import android.view.View;

/** View helpers. */
public final class Views {
  private Views() {
  }

  /** Shows the view, or hides it leaving no space. */
  public static void setVisibility(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
