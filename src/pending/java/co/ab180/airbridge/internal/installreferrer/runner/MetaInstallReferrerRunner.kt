/*
 * Creates a new MetaReferrerClient on each request, on the IO dispatcher, and wraps its fetch
 * result in MetaReferrerDetails. Nothing is held between calls, so close has nothing to release.
 */
package co.ab180.airbridge.internal.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.internal.provider.meta.installreferrer.MetaReferrerClient
import co.ab180.airbridge.internal.scrapper.model.MetaReferrerDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MetaInstallReferrerRunner(
    private val context: Context,
    private val facebookAppId: String?
) : InstallReferrerRunner<MetaReferrerDetails> {

    override suspend fun request(): MetaReferrerDetails? = withContext(Dispatchers.IO) {
        // Without a Facebook app ID, no client is created and the result is null.
        if (facebookAppId != null) {
            try {
                MetaReferrerClient(context, facebookAppId).run {
                    fetch().run {
                        MetaReferrerDetails(installReferrer, installBeginTimestamp, referrerClickTimestamp)
                    }
                }
            } catch (e: Exception) {
                // A failure still returns details, carrying the exception message, so callers can
                // tell an error apart from a missing app ID.
                MetaReferrerDetails(errorMessage = e.message)
            }
        } else {
            null
        }
    }

    override fun close() {
        // no-op
    }
}
