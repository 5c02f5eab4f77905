package com.dordavel.channel.plugin.android.model.rest

/** The preview of a link in a message: the page's address, title and preview image. */
data class WebPage(
    val id: String? = null,
    val url: String? = null,
    val title: String? = null,
    val description: String? = null,
    val previewUrl: String? = null,
)
