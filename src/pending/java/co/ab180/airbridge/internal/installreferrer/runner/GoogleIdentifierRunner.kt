/*
 * Reads the Google advertising ID through a GoogleIdentifierClient that the private factory builds
 * and a LazyReferrerClient holds. request turns a result into an AdvertisingIdResponse, and close
 * releases the held client.
 */
package co.ab180.airbridge.internal.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.internal.provider.base.client.ReferrerClient
import co.ab180.airbridge.internal.provider.google.identifier.GoogleIdentifierClient
import co.ab180.airbridge.internal.provider.google.identifier.GoogleIdentifierResult
import co.ab180.airbridge.internal.util.Validators
import co.ab180.airbridge.internal.scrapper.model.AdvertisingIdResponse

internal class GoogleIdentifierRunner(context: Context) :
    InstallReferrerRunner<AdvertisingIdResponse> {

    private val identifierClient = LazyReferrerClient(GoogleIdentifierClientFactory(context))

    /**
     * There is no dispatcher switch and no try/catch here. The call runs in the caller's context,
     * and exceptions from get() reach the caller instead of becoming null.
     */
    override suspend fun request(): AdvertisingIdResponse? =
        identifierClient.get()?.run {
            // An ID is reported only if it passes Validators.isValid. Otherwise the result is
            // null, the same as when get() returns null.
            if (Validators.isValid(advertisingId)) {
                AdvertisingIdResponse(advertisingId, isLimitAdTrackingEnabled)
            } else {
                null
            }
        }

    override fun close() {
        identifierClient.close()
    }

    private class GoogleIdentifierClientFactory(private val context: Context) :
        () -> ReferrerClient<GoogleIdentifierResult> {

        override fun invoke(): ReferrerClient<GoogleIdentifierResult> =
            GoogleIdentifierClient(context)
    }
}
