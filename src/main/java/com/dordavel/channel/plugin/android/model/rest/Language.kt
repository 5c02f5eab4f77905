package com.dordavel.channel.plugin.android.model.rest

/** A language the chat can be held in: its code (e.g. "ko") and its name in that language. */
data class Language(
    val code: String = "",
    val localizedName: String? = null,
)
