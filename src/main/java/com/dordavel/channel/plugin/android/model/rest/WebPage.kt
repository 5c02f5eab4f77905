package com.dordavel.channel.plugin.android.model.rest

import com.dordavel.channel.plugin.android.model.entity.Previewable

/** The preview of a link in a message: the page's address, title and preview image. */
data class WebPage(
    val id: String? = null,
    override val url: String? = null,
    val title: String? = null,
    val description: String? = null,
    val previewUrl: String? = null,
    /** The preview image's size, and who published the page (e.g. "YouTube"). */
    override val width: Int? = null,
    override val height: Int? = null,
    val publisher: String? = null,
) : Previewable
