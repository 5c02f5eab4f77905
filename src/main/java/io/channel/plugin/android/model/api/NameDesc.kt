package io.channel.plugin.android.model.api

/** A name and description in one language. */
data class NameDesc(
    val name: String? = null,
    val description: String? = null,
)
