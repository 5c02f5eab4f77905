/*
 * The state of a meet message, with an optional front that is null when omitted.
 */
package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.enumerate.MessageMeetState

data class MessageMeet(
    override val id: String,
    val state: MessageMeetState,
    val front: MeetFront? = null
) : Entity
