package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.model.entity.Entity

/** One message of a user chat, from the user ("user") or a manager ("manager"). */
data class Message(
    override val id: String = "",
    val chatId: String? = null,
    val personType: String? = null,
    val personId: String? = null,
    val plainText: String? = null,
    val createdAt: Long = 0,
) : Entity
