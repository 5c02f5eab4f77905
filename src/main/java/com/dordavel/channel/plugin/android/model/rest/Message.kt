package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.Form

/**
 * One message of a user chat, from the user ("user") or a manager ("manager"); a marketing
 * message carries the marketing it was sent by.
 */
data class Message(
    override val id: String = "",
    val chatId: String? = null,
    val personType: String? = null,
    val personId: String? = null,
    val plainText: String? = null,
    val createdAt: Long = 0,
    val blocks: List<Block>? = null,
    val files: List<File>? = null,
    val webPage: WebPage? = null,
    val buttons: List<Button>? = null,
    val form: Form? = null,
    val meet: MessageMeet? = null,
    val isDeleted: Boolean = false,
    val marketing: Marketing? = null,
) : Entity
