/*
 * Fetches the Galaxy Store install referrer on the IO dispatcher and copies it into
 * GalaxyStoreReferrerDetails. The client is built by the private factory and held in a
 * LazyReferrerClient field. request reads from that field and close releases it, so close belongs
 * after the last request.
 */
package co.ab180.airbridge.internal.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.internal.provider.base.client.ReferrerClient
import co.ab180.airbridge.internal.provider.galaxystore.installreferrer.GalaxyStoreInstallReferrer
import co.ab180.airbridge.internal.provider.galaxystore.installreferrer.GalaxyStoreReferrerClient
import co.ab180.airbridge.internal.scrapper.model.GalaxyStoreReferrerDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GalaxyStoreInstallReferrerRunner(context: Context) :
    InstallReferrerRunner<GalaxyStoreReferrerDetails> {

    private val referrerClient = LazyReferrerClient(GalaxyStoreClientFactory(context))

    override suspend fun request(): GalaxyStoreReferrerDetails? = withContext(Dispatchers.IO) {
        try {
            // A null from get() and a null referrer both give null, so timestamps are never
            // reported without a referrer URL.
            referrerClient.get()?.run {
                referrer?.let {
                    GalaxyStoreReferrerDetails(
                        referrerUrl = it,
                        clickTimestamp = clickTimestamp,
                        installBeginTimestamp = installBeginTimestamp
                    )
                }
            }
        } catch (e: Exception) {
            // Any Exception from the client is caught here, so a failure returns the same null as
            // having no referrer.
            null
        }
    }

    override fun close() {
        referrerClient.close()
    }

    private class GalaxyStoreClientFactory(private val context: Context) :
        () -> ReferrerClient<GalaxyStoreInstallReferrer> {

        override fun invoke(): ReferrerClient<GalaxyStoreInstallReferrer> =
            GalaxyStoreReferrerClient(context)
    }
}
