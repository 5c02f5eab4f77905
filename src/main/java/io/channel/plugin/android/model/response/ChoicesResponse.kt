/*
 * Plain holder for a choices list; unlike sibling responses, it has no update.
 */
package io.channel.plugin.android.model.response

import io.channel.plugin.android.model.api.Choice

data class ChoicesResponse(
    val choices: List<Choice>
)
