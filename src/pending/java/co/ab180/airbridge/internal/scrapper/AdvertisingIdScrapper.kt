/*
 * Declares suspending lookups for Google and Huawei advertising-ID data and install-referrer info,
 * each with a nullable result, plus a release hook kept apart from Closeable.
 */
package co.ab180.airbridge.internal.scrapper

import co.ab180.airbridge.internal.scrapper.InstallReferrerProvider.InstallReferrerInfo
import co.ab180.airbridge.internal.scrapper.model.AdvertisingIdResponse
import java.io.Closeable

internal interface AdvertisingIdScrapper : Closeable {

    suspend fun fetchGoogleAdvertisingIdInfo(): AdvertisingIdResponse?

    suspend fun fetchHuaweiAdvertisingIdInfo(): AdvertisingIdResponse?

    suspend fun fetchInstallReferrerInfo(): InstallReferrerInfo?

    // Separate from Closeable.close(); invoked when the owning scrapper is closed.
    fun release()

}
