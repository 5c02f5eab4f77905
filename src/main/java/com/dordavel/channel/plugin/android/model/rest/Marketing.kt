package com.dordavel.channel.plugin.android.model.rest

/**
 * The marketing campaign a popup message was sent by (type "campaign" or "oneTimeMsg" and its id);
 * popups of plain chat messages have none. popup is how its popup shows: "full" over the whole
 * screen, otherwise as a bubble.
 */
data class Marketing(
    val type: String? = null,
    val id: String? = null,
    val popup: String? = null,
)
