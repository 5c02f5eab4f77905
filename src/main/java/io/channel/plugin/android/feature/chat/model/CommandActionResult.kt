/*
 * Wraps the action a command produced, either a web action or a WAM action, as a closed set of
 * cases.
 */
package io.channel.plugin.android.feature.chat.model

import io.channel.plugin.android.model.api.Action

internal sealed interface CommandActionResult {

    data class Web(val webAction: Action.Web) : CommandActionResult
    data class Wam(val wamAction: Action.Wam) : CommandActionResult
}
