/*
 * Fetches Google Play install referrer data on the IO dispatcher and copies it into
 * GoogleReferrerDetails. The client comes from the private factory through a LazyReferrerClient
 * field. request reads that field and close releases it, so close belongs after the last request.
 */
package co.ab180.airbridge.internal.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.internal.provider.base.client.ReferrerClient
import co.ab180.airbridge.internal.provider.google.installreferrer.GoogleInstallReferrerClient
import co.ab180.airbridge.internal.provider.google.installreferrer.GoogleInstallReferrerResult
import co.ab180.airbridge.internal.scrapper.model.GoogleReferrerDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GoogleInstallReferrerRunner(context: Context) :
    InstallReferrerRunner<GoogleReferrerDetails> {

    private val referrerClient = LazyReferrerClient(GoogleInstallReferrerClientFactory(context))

    override suspend fun request(): GoogleReferrerDetails? = withContext(Dispatchers.IO) {
        try {
            // The result is null when get() returns null or installReferrer is null. Every other
            // field is copied as received, with no unit conversion, unlike the Huawei runner.
            referrerClient.get()?.run {
                installReferrer?.let {
                    GoogleReferrerDetails(
                        installReferrer = it,
                        installBeginTimestamp = installBeginTimestamp,
                        referrerClickTimestamp = referrerClickTimestamp,
                        installVersion = installVersion,
                        installBeginServerTimestamp = installBeginServerTimestamp,
                        googlePlayInstant = googlePlayInstant,
                        referrerUrl = referrerUrl
                    )
                }
            }
        } catch (e: Exception) {
            // Any Exception from connecting or reading becomes null, the same result as having no
            // referrer.
            null
        }
    }

    override fun close() {
        referrerClient.close()
    }

    private class GoogleInstallReferrerClientFactory(private val context: Context) :
        () -> ReferrerClient<GoogleInstallReferrerResult> {

        override fun invoke(): ReferrerClient<GoogleInstallReferrerResult> =
            GoogleInstallReferrerClient(context)
    }
}
