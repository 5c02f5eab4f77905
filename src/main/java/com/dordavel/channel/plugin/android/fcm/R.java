package com.dordavel.channel.plugin.android.fcm;

/**
 * Intentionally empty placeholder class.
 */
public final class R {
  private R() {
  }
}
