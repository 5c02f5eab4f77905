/*
 * A Gson enum of meet states, read from JSON strings such as "transcribeFailed".
 */
package io.channel.plugin.android.model.enumerate

import com.google.gson.annotations.SerializedName

enum class MessageMeetState {
    @SerializedName("live") Live,
    @SerializedName("ended") Ended,
    @SerializedName("transcribed") Transcribed,
    @SerializedName("transcribing") Transcribing,
    @SerializedName("transcribeFailed") TranscribeFailed;

    /**
     * Only Live counts as live, so Ended and every transcription state give false.
     */
    val isLive get() = this == Live
}
