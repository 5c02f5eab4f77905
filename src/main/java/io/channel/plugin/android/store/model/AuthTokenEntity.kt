/*
 * Turns an API auth token into a stored entity keyed by channel, user and app, and tells whether
 * its access or refresh token has passed its expiry.
 */
package io.channel.plugin.android.store.model

import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.util.TimeUtils

internal data class AuthTokenEntity(
    val channelId: String,
    val userId: String,
    val appId: String,
    val accessToken: String,
    val accessTokenExpiresAt: Long,
    val refreshToken: String,
    val refreshTokenExpiresAt: Long,
) : Entity {
    /**
     * Joined with dashes: channel c1, user u2 and app a3 give c1-u2-a3.
     */
    override val id: String get() = "$channelId-$userId-$appId"

    fun isAccessTokenExpired(): Boolean {
        // The comparison is strict, so a token whose expiry equals the current timestamp still
        // counts as valid.
        return TimeUtils.currentTimestamp > accessTokenExpiresAt
    }

    val isRefreshTokenExpired: Boolean
        get() = TimeUtils.currentTimestamp > refreshTokenExpiresAt

    companion object {
        fun of(authToken: AuthToken, appId: String): AuthTokenEntity =
            AuthTokenEntity(
                channelId = authToken.scope.firstOrNull { it.startsWith("channel") }.orEmpty().getMetaInScope(),
                userId = authToken.scope.firstOrNull { it.startsWith("user") }.orEmpty().getMetaInScope(),
                appId = appId,
                accessToken = authToken.accessToken,
                accessTokenExpiresAt = authToken.expiresAt,
                refreshToken = authToken.refreshToken,
                refreshTokenExpiresAt = authToken.refreshTokenExpiresAt
            )

        /**
         * Takes the piece after the first dash: "user-42" gives "42", "user-4-2" gives "4", and an
         * absent scope or one without a dash gives an empty string.
         */
        private fun String.getMetaInScope(): String {
            return split("-").getOrElse(1) { "" }
        }
    }
}
