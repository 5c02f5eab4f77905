/*
 * Applies four WebSettings flags to a module's WebView. The wide viewport with overview mode lays
 * the page out at its viewport width and zooms out to fit the screen.
 */
package io.channel.plugin.android.feature.app_command

import android.webkit.WebSettings

/** An app module's page runs scripts and keeps its state in DOM storage, at the page's own scale. */
internal fun initializeWebViewSetting(settings: WebSettings) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
}
