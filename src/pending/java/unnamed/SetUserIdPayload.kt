/*
 * Carries a Context and an optional user id, null by default.
 */
package unnamed

import android.content.Context

data class SetUserIdPayload(
    override val context: Context,
    val userId: String? = null,
) : CommandPayload
