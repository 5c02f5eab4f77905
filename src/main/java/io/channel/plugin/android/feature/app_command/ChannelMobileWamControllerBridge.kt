/*
 * Parses JSON messages posted by page JavaScript into WamEvent objects and passes each one to the
 * supplied callback.
 */
package io.channel.plugin.android.feature.app_command

import android.webkit.JavascriptInterface

import com.dordavel.channel.plugin.android.util.ParseUtils

import io.channel.plugin.android.model.web_view.WamEvent

class ChannelMobileWamControllerBridge(private val onEventReceive: (data: WamEvent) -> Unit) {
  @JavascriptInterface
  fun postMessage(event: String) {
    // If parsing yields null, the callback is not invoked.
    ParseUtils.parseJson(event, WamEvent::class.java)?.let(onEventReceive)
  }
}
