package com.dordavel.channel.plugin.android.model.rest

/**
 * The marketing campaign a popup message was sent by (type "campaign" or "oneTimeMsg" and its id);
 * popups of plain chat messages have none.
 */
data class Marketing(
    val type: String? = null,
    val id: String? = null,
)
