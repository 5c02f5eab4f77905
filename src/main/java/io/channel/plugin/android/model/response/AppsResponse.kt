/*
 * Pairs the app list and command list returned together by one response.
 */
package io.channel.plugin.android.model.response

import io.channel.plugin.android.model.api.App
import io.channel.plugin.android.model.api.Command

internal data class AppsResponse(
    val apps: List<App>,
    val commands: List<Command>
)
