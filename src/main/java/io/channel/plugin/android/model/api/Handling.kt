package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName

/**
 * Who or what handles a user chat: the handling type (e.g. "alf", "followUpMandatory"), for a
 * bot, the bot shown in the chat's header, and the buttons the user may answer its step with.
 */
internal data class Handling(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String,
    @SerializedName("bot")
    val bot: HandlingBot? = null,
    @SerializedName("buttons")
    val buttons: List<WorkflowButton>? = null
)
