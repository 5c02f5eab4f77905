/*
 * Pairs a title and a color variant string with an action.
 */
package io.channel.plugin.android.model.api

data class Button(
    val title: String,
    val colorVariant: String,
    val action: Action,
)
