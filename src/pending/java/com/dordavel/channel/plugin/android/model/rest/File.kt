package com.dordavel.channel.plugin.android.model.rest

/** A file attached to a message: its name, size in bytes, content type and download address. */
data class File(
    val id: String? = null,
    val name: String? = null,
    val size: Long = 0,
    val type: String? = null,
    val url: String? = null,
)
