package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram

/** The channel's lounge media of one type; only the present ones are set. */
internal data class LoungeMediaResponse(
    val instagram: Instagram? = null,
)

/** Where an app messenger's chat with the channel opens (for the user's session). */
internal data class AppMessengerUriResponse(
    val uri: String,
)

/**
 * What running an app widget or app command asks the messenger to do: open a web page ("web",
 * url), or open the app's web module ("wam": its name, id, arguments and the app's session
 * tokens).
 */
internal data class AppActionResponse(
    val type: String,
    val url: String? = null,
    val appId: String? = null,
    val wamId: String? = null,
    val wamName: String? = null,
    val wamArgs: Map<String, Any>? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
)
