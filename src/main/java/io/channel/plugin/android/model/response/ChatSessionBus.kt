package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.rest.Session

/** A chat's reading session changed (removed true: it was deleted), as the socket tells it. */
data class ChatSessionBus(
    val session: Session,
    val removed: Boolean,
)
