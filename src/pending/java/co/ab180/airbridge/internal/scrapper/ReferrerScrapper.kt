/*
 * Declares suspend fetches of referrer details from Meta, Google, Galaxy Store and Huawei, each
 * with a nullable, store-specific result type. Because it is Closeable, an implementation can be
 * released with use once fetching is done.
 */
package co.ab180.airbridge.internal.scrapper

import co.ab180.airbridge.internal.scrapper.model.GalaxyStoreReferrerDetails
import co.ab180.airbridge.internal.scrapper.model.GoogleReferrerDetails
import co.ab180.airbridge.internal.scrapper.model.HuaweiReferrerDetails
import co.ab180.airbridge.internal.scrapper.model.MetaReferrerDetails
import java.io.Closeable

interface ReferrerScrapper : Closeable {

    /**
     * Only the Meta fetch takes an argument, the Facebook app id.
     */
    suspend fun fetchMetaReferrerDetails(facebookAppId: String): MetaReferrerDetails?

    suspend fun fetchGoogleReferrerDetails(): GoogleReferrerDetails?

    suspend fun fetchGalaxyStoreReferrerDetails(): GalaxyStoreReferrerDetails?

    suspend fun fetchHuaweiReferrerDetails(): HuaweiReferrerDetails?
}
