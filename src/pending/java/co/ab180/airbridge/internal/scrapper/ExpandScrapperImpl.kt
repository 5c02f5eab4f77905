/*
 * Turns the results of store and identifier runners into the SDK's ReferrerDetails and
 * AdvertisingIdInfo models. Every fetch method builds a fresh runner from the injected Context and
 * calls request inside use, so the runner is closed when the call ends or throws, and then maps
 * the result. Referrer fetches pass a null result through as null, while advertising-id fetches
 * always return an object.
 */
package co.ab180.airbridge.internal.scrapper

import android.content.Context
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.internal.di.inject
import co.ab180.airbridge.internal.installreferrer.runner.GalaxyStoreInstallReferrerRunner
import co.ab180.airbridge.internal.installreferrer.runner.GoogleIdentifierRunner
import co.ab180.airbridge.internal.installreferrer.runner.GoogleInstallReferrerRunner
import co.ab180.airbridge.internal.installreferrer.runner.HuaweiIdentifierRunner
import co.ab180.airbridge.internal.installreferrer.runner.HuaweiInstallReferrerRunner
import co.ab180.airbridge.internal.installreferrer.runner.MetaInstallReferrerRunner

internal class ExpandScrapperImpl : ExpandScrapper {

    private val contextProvider = inject(Context::class.java)

    private val optionProvider = inject(AirbridgeOption::class.java)

    /**
     * Reads the provider's value on each access instead of caching it here, and option below works
     * the same way.
     */
    private val context: Context
        get() = contextProvider.value

    private val option: AirbridgeOption
        get() = optionProvider.value

    override suspend fun fetchGalaxyStoreInstallReferrerDetails(): ReferrerDetails? {
        // Fields are copied one to one, and a null details result skips the mapping and returns
        // null.
        val details = GalaxyStoreInstallReferrerRunner(context).use { it.request() }

        return details?.let {
            ReferrerDetails(it.installReferrer, it.referrerClickTime, it.installBeginTime)
        }
    }

    override suspend fun fetchHuaweiInstallReferrerDetails(): ReferrerDetails? {
        val details = HuaweiInstallReferrerRunner(context).use { it.request() }

        return details?.let {
            ReferrerDetails(it.installReferrer, it.referrerClickTime, it.installBeginTime)
        }
    }

    /**
     * A null runner result still yields an AdvertisingIdInfo, with an empty id and
     * limit-ad-tracking set to false.
     */
    override suspend fun fetchHuaweiAdvertisingIdInfo(): AdvertisingIdInfo {
        val advertisingInfo = HuaweiIdentifierRunner(context).use { it.request() }

        return AdvertisingIdInfo(
            advertisingId = advertisingInfo?.advertisingId.orEmpty(),
            isLimitAdTrackingEnabled = advertisingInfo?.isLimitAdTrackingEnabled ?: false
        )
    }

    override suspend fun fetchGoogleAdvertisingIdInfo(): AdvertisingIdInfo {
        val advertisingInfo = GoogleIdentifierRunner(context).use { it.request() }

        return AdvertisingIdInfo(
            advertisingId = advertisingInfo?.advertisingId.orEmpty(),
            isLimitAdTrackingEnabled = advertisingInfo?.isLimitAdTrackingEnabled ?: false
        )
    }

    override suspend fun fetchGoogleInstallReferrerDetails(): ReferrerDetails? {
        val details = GoogleInstallReferrerRunner(context).use { it.request() }

        return details?.let {
            ReferrerDetails(it.installReferrer, it.referrerClickTime, it.installBeginTime)
        }
    }

    override suspend fun fetchMetaInstallReferrerDetails(): ReferrerDetails? {
        // The Meta runner needs the facebookAppId from the options, which is read when this call
        // is made.
        val details =
            MetaInstallReferrerRunner(context, option.facebookAppId).use { it.request() }

        // When there is a result, missing fields default to an empty referrer and 0 times. For
        // example, a null click time gives 0 for both time fields.
        return if (details != null) {
            // A reported error is thrown as an exception instead of being mapped, so callers see a
            // failure rather than empty details.
            if (details.error != null) {
                throw Exception(details.error)
            }

            // The same timestamp fills both time fields.
            ReferrerDetails(
                installReferrer = details.installReferrer ?: "",
                referrerClickTime = details.referrerClickTime ?: 0L,
                installBeginTime = details.referrerClickTime ?: 0L
            )
        } else {
            null
        }
    }
}
