/*
 * Defines the events passed between the app and a web view, each with a wamId, a fixed type string
 * and its own nested Attributes class; uF0 is SerializedName, mapping token fields to snake_case
 * keys.
 */
package io.channel.plugin.android.model.web_view

import com.google.gson.annotations.SerializedName as uF0

sealed interface WamEvent {
    val type: String
    val wamId: String
    /**
     * Typed Any here; each subtype narrows it to its own Attributes.
     */
    val attributes: Any

    data class AuthTokenUpdated(
        override val wamId: String,
        override val attributes: Attributes
    ) : WamEvent {
        /**
         * A body property, so data-class equals, hashCode and copy ignore it.
         */
        override val type: String = "onAuthTokenUpdated"

        data class Attributes(
            @uF0("access_token") val accessToken: String,
            @uF0("expires_at") val expiresAt: Long,
            @uF0("refresh_token") val refreshToken: String,
            @uF0("refresh_token_expires_at") val refreshTokenExpiresAt: Long
        )
    }

    data class Close(
        override val wamId: String,
        override val attributes: Attributes
    ) : WamEvent {
        override val type: String = "close"

        data class Attributes(
            val wamEvent: Command?
        )
    }

    data class Command(
        override val wamId: String,
        override val attributes: Attributes
    ) : WamEvent {
        override val type: String = "command"

        data class Attributes(
            val appId: String,
            val name: String,
            val params: Map<String, String>?
        )
    }
}
