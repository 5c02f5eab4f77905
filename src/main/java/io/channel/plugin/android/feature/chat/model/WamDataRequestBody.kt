/*
 * Groups the data for one request into three parts: a free-form argument map, agent settings, and
 * primitive identifiers with access and refresh tokens.
 */
package io.channel.plugin.android.feature.chat.model

data class WamDataRequestBody(
    val wamArgs: Map<String, Any>,
    val agentArgs: AgentArgs,
    val primitive: Primitive,
) {

    data class AgentArgs(
        val wamId: String,
        val language: String,
        val appearance: String,
    )

    /**
     * chatType and chatId default to null, so callers may leave them out.
     */
    data class Primitive(
        val wamName: String,
        val channelId: String,
        val appId: String,
        val accessToken: String,
        val refreshToken: String,
        val chatType: String? = null,
        val chatId: String? = null,
    )
}
