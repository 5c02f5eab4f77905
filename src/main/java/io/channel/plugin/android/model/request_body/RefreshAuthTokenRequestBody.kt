/*
 * A request body that carries the refresh token sent to renew an auth token.
 */
package io.channel.plugin.android.model.request_body

internal data class RefreshAuthTokenRequestBody(val refreshToken: String)
