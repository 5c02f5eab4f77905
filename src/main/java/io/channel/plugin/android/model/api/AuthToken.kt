/*
 * Maps the token's snake_case JSON fields to properties through Gson serialized names, and can
 * rebuild the same shape from a stored entity.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.store.model.AuthTokenEntity

internal data class AuthToken(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_at")
    val expiresAt: Long,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("refresh_token_expires_at")
    val refreshTokenExpiresAt: Long,
    val scope: List<String>
) {
    companion object {
        /**
         * Scope is built from the entity's channel and user IDs, so channelId 7 and userId 3 give
         * ["channel-7", "user-3"]; the entity's accessTokenExpiresAt becomes expiresAt.
         */
        fun fromEntity(authTokenEntity: AuthTokenEntity) = AuthToken(
            accessToken = authTokenEntity.accessToken,
            expiresAt = authTokenEntity.accessTokenExpiresAt,
            refreshToken = authTokenEntity.refreshToken,
            refreshTokenExpiresAt = authTokenEntity.refreshTokenExpiresAt,
            scope = listOf(
                "channel-${authTokenEntity.channelId}",
                "user-${authTokenEntity.userId}"
            )
        )
    }
}
