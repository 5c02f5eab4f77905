package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Message

/** The messages of one user chat. */
data class MessagesRepo(
    val messages: List<Message>? = null,
)
