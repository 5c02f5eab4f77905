/*
 * Gathers device, app, advertising-ID and referrer data from injected providers and turns it into
 * the network payload models DeviceInfo, AppInfo and EventBodyPart. The four providers are
 * obtained through delegates returned by Injector.inject and read through Kotlin property
 * delegation. createDeviceInfo first derives the device UUID from ad ID, install referrer, install
 * id and the limit-ad-tracking flag, then adds system, screen, network and optional location data.
 * createEventBodyPart queries the four store referrer sources only when asked to, and close hands
 * cleanup to the advertising-ID scrapper.
 */
package co.ab180.airbridge.internal.scrapper

import co.ab180.airbridge.internal.scrapper.model.GalaxyStoreReferrerDetails
import co.ab180.airbridge.internal.scrapper.model.GoogleReferrerDetails
import co.ab180.airbridge.internal.scrapper.model.HuaweiReferrerDetails
import co.ab180.airbridge.internal.scrapper.model.MetaReferrerDetails
import co.ab180.airbridge.internal.device.settings.DeviceSettingsProvider
import co.ab180.airbridge.internal.di.Injector
import co.ab180.airbridge.internal.mapper.toLocationInfo
import co.ab180.airbridge.internal.mapper.toScreenInfo
import co.ab180.airbridge.internal.utils.DeviceUuidGenerator
import co.ab180.airbridge.internal.utils.SdkInfo
import co.ab180.airbridge.internal.utils.toDensityString
import co.ab180.airbridge.internal.network.model.AppInfo
import co.ab180.airbridge.internal.network.model.DeviceInfo
import co.ab180.airbridge.internal.network.model.NetworkInfo
import co.ab180.airbridge.internal.network.model.NetworkType

internal class ScrapperImpl : Scrapper {

    /**
     * The delegate objects are kept as fields so the properties below can be read through them
     * with by; when each dependency actually resolves depends on what Injector.inject returns.
     */
    private val deviceSettingsLazy = Injector.inject(DeviceSettingsProvider::class.java)
    private val referrerScrapperLazy = Injector.inject(ReferrerScrapper::class.java)
    private val systemInfoLazy = Injector.inject(SystemInfoProvider::class.java)
    private val advertisingIdScrapperLazy = Injector.inject(AdvertisingIdScrapper::class.java)

    private val deviceSettings by deviceSettingsLazy
    private val referrerScrapper by referrerScrapperLazy
    private val systemInfo by systemInfoLazy
    private val advertisingIdScrapper by advertisingIdScrapperLazy

    override suspend fun getUserAgent(): String {
        return systemInfo.getUserAgent()
    }

    /**
     * The UUID depends on four inputs, and the device hash is the installId (see getDeviceHash),
     * so changing installId changes the UUID; a null ad-ID response or null referrer info is
     * passed on as null.
     */
    override suspend fun getDeviceUUID(): String {
        return DeviceUuidGenerator.generate(
            advertisingIdScrapper.fetchGoogleAdvertisingIdInfo()?.advertisingId,
            advertisingIdScrapper.fetchInstallReferrerInfo()?.referrer,
            getDeviceHash(),
            deviceSettings.isLimitAdTrackingEnabled
        )
    }

    /**
     * versionCode is turned into a string because AppInfo carries it as text.
     */
    override suspend fun getAppInfo(): AppInfo {
        return AppInfo(
            packageName = systemInfo.getPackageName(),
            versionCode = systemInfo.getVersionCode().toString(),
            versionName = systemInfo.getVersionName()
        )
    }

    /**
     * Calls release() on the advertising-ID scrapper, not its Closeable.close().
     */
    override fun close() {
        advertisingIdScrapper.release()
    }

    override suspend fun createDeviceInfo(
        locationCollectionEnabled: Boolean,
        deviceAlias: Map<String, String>,
        iabtcf: Map<String, Any>
    ): DeviceInfo {
        // getDeviceUUID runs its own provider fetches before the fields below are read.
        val deviceUUID = getDeviceUUID()
        val isLimitAdTrackingEnabled = deviceSettings.isLimitAdTrackingEnabled
        val installId = deviceSettings.installId
        // If the Google response is null, both the ad ID and its opt-out flag become null; the
        // Huawei pair below behaves the same way.
        val advertisingId = advertisingIdScrapper.fetchGoogleAdvertisingIdInfo()?.advertisingId
        val advertisingIdOptOut =
            advertisingIdScrapper.fetchGoogleAdvertisingIdInfo()?.isLimitAdTrackingEnabled
        val huaweiOadId = advertisingIdScrapper.fetchHuaweiAdvertisingIdInfo()?.advertisingId
        val huaweiOptOut =
            advertisingIdScrapper.fetchHuaweiAdvertisingIdInfo()?.isLimitAdTrackingEnabled
        // The referrer string and the click timestamp come from the same install-referrer info,
        // and both are null when that info is null.
        val installReferrer = advertisingIdScrapper.fetchInstallReferrerInfo()?.referrer
        val referrerClickTimestamp =
            advertisingIdScrapper.fetchInstallReferrerInfo()?.referrerClickTimestamp

        val manufacturer = systemInfo.getManufacturer()
        val model = systemInfo.getModel()
        val sdkVersion = SdkInfo.getVersion()
        val brand = systemInfo.getBrand()
        // The platform name is a fixed literal.
        val platformName = "Android"
        val platformVersion = systemInfo.getOsVersion()
        val language = systemInfo.getLanguage()
        val timeZone = systemInfo.getTimeZone()
        // The density string and the screen info are both derived from getScreen().
        val density = systemInfo.getScreen().density.toDensityString()
        val screenInfo = systemInfo.getScreen().toScreenInfo()
        // Each connectivity flag compares getNetworkType() with a single enum value, so one
        // network type sets at most one of isMobileConnected and isWiFiConnected.
        val networkInfo = NetworkInfo(
            carrierName = systemInfo.getCarrierName(),
            mobileNetworkCode = systemInfo.getNetworkOperatorCode(),
            mobileCountryCode = systemInfo.getNetworkOperatorName(),
            isMobileConnected = systemInfo.getNetworkType() == NetworkType.MOBILE,
            isWiFiConnected = systemInfo.getNetworkType() == NetworkType.WIFI,
            isRoaming = systemInfo.isRoaming()
        )
        // Location is read only when collection is enabled; otherwise, or when the provider
        // returns null, locationInfo is null.
        val locationInfo =
            if (locationCollectionEnabled) systemInfo.getLocation()?.toLocationInfo() else null

        // An empty deviceAlias map is sent as null (emptyMap() becomes null), while iabtcf is
        // passed as is even when it is empty.
        return DeviceInfo(
            deviceUUID = deviceUUID,
            limitAdTrackingEnabled = isLimitAdTrackingEnabled,
            installId = installId,
            advertisingId = advertisingId,
            advertisingIdOptOut = advertisingIdOptOut,
            huaweiOaid = huaweiOadId,
            huaweiOaidOptOut = huaweiOptOut,
            installReferrer = installReferrer,
            referrerClickTimestamp = referrerClickTimestamp,
            manufacturer = manufacturer,
            model = model,
            sdkVersion = sdkVersion,
            brand = brand,
            platformName = platformName,
            platformVersion = platformVersion,
            language = language,
            timeZone = timeZone,
            density = density,
            screenInfo = screenInfo,
            networkInfo = networkInfo,
            locationInfo = locationInfo,
            deviceAlias = deviceAlias.takeIf { it.isNotEmpty() },
            iabtcf = iabtcf,
        )
    }

    /**
     * facebookAppId is used only for the Meta referrer lookup, and only when chkInstallReferrer is
     * true.
     */
    override suspend fun createEventBodyPart(
        chkInstallReferrer: Boolean,
        facebookAppId: String
    ): EventBodyPart {
        // These vals are declared without initializers and assigned exactly once in each branch,
        // which Kotlin's definite-assignment rules require.
        val referrerDetails: GoogleReferrerDetails?
        val huaweiReferrerDetails: HuaweiReferrerDetails?
        val galaxyStoreReferrerDetails: GalaxyStoreReferrerDetails?
        val metaReferrerDetails: MetaReferrerDetails?

        if (chkInstallReferrer) {
            // The four referrer sources are fetched one after another in this order, each
            // suspending until it returns.
            referrerDetails = referrerScrapper.fetchGoogleReferrerDetails()
            huaweiReferrerDetails = referrerScrapper.fetchHuaweiReferrerDetails()
            galaxyStoreReferrerDetails = referrerScrapper.fetchGalaxyStoreReferrerDetails()
            metaReferrerDetails = referrerScrapper.fetchMetaReferrerDetails(facebookAppId)
        } else {
            // When referrer checking is off, all four details are null but the body still carries
            // a timestamp.
            referrerDetails = null
            huaweiReferrerDetails = null
            galaxyStoreReferrerDetails = null
            metaReferrerDetails = null
        }

        // The timestamp is taken while the body is built, after any referrer fetches have
        // finished.
        return EventBodyPart(
            referrerDetails = referrerDetails,
            huaweiReferrerDetails = huaweiReferrerDetails,
            galaxyStoreReferrerDetails = galaxyStoreReferrerDetails,
            metaReferrerDetails = metaReferrerDetails,
            timestamp = systemInfo.getTimestamp()
        )
    }

    /**
     * The device hash is simply the stored installId, so it changes only when installId changes.
     */
    override fun getDeviceHash(): String {
        return deviceSettings.installId
    }
}
