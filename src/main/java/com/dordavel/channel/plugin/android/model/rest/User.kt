/*
 * Built from the chat server's answer and never changed in place; new counts arrive as a copy (see
 * UserStore.setCounts). Profile values are read by key from one loose map, so any key may be
 * missing or hold a value of any type.
 */
package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.ProfileEntity

/**
 * The booted user as the chat server answers it: profile, unsubscribe flags and the unread
 * counts (messages, and chats holding any).
 */
data class User(
    override val id: String = "",
    val memberId: String? = null,
    val name: String? = null,
    val profile: Map<String, Any?>? = null,
    val language: String? = null,
    val unsubscribeEmail: Boolean = false,
    val unsubscribeTexting: Boolean = false,
    val unread: Int = 0,
    val alert: Int = 0,
    val mainChatId: String? = null,
    val constrainted: Boolean = false,
) : Entity {

    fun getProfileValue(key: String): Any? = profile?.get(key)

    /**
     * True only when the value's string form has a non-blank character: a missing key or "  "
     * gives false, a number gives true.
     */
    val isMobileNumberQualified: Boolean
        get() = getProfileValue("mobileNumber")?.toString().isNullOrBlank().not()

    val isEmailQualified: Boolean
        get() = getProfileValue("email")?.toString().isNullOrBlank().not()

    /** The user as a profile (name and avatar image from the profile's "avatarUrl"), for headers. */
    val asProfile: ProfileEntity
        get() = object : ProfileEntity {
            override val name: String? = this@User.name
            override val avatarUrl: String? = getProfileValue("avatarUrl")?.toString()
        }
}
