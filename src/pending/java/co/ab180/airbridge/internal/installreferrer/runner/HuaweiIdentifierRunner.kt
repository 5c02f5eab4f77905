/*
 * Reads the Huawei advertising ID through a HuaweiIdentifierClient that the private factory builds
 * and a LazyReferrerClient holds. request turns a result into an AdvertisingIdResponse, and close
 * releases the held client.
 */
package co.ab180.airbridge.internal.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.internal.provider.base.client.ReferrerClient
import co.ab180.airbridge.internal.provider.huawei.identifier.HuaweiIdentifierClient
import co.ab180.airbridge.internal.provider.huawei.identifier.HuaweiIdentifierResult
import co.ab180.airbridge.internal.util.Validators
import co.ab180.airbridge.internal.scrapper.model.AdvertisingIdResponse

internal class HuaweiIdentifierRunner(context: Context) :
    InstallReferrerRunner<AdvertisingIdResponse> {

    private val identifierClient = LazyReferrerClient(HuaweiIdentifierClientFactory(context))

    /**
     * There is no dispatcher switch and no try/catch here. The call runs in the caller's context,
     * and exceptions from get() propagate to the caller.
     */
    override suspend fun request(): AdvertisingIdResponse? =
        identifierClient.get()?.run {
            // An ID that fails Validators.isValid gives null, as does a null from get().
            if (Validators.isValid(advertisingId)) {
                AdvertisingIdResponse(advertisingId, isLimitAdTrackingEnabled)
            } else {
                null
            }
        }

    override fun close() {
        identifierClient.close()
    }

    private class HuaweiIdentifierClientFactory(private val context: Context) :
        () -> ReferrerClient<HuaweiIdentifierResult> {

        override fun invoke(): ReferrerClient<HuaweiIdentifierResult> =
            HuaweiIdentifierClient(context)
    }
}
