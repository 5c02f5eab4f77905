package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.User

/** The chat server's answer holding the booted user, e.g. after the user's language changed. */
data class UserRepo(
    val user: User? = null,
)
