/*
 * Holds the advertising ID, which may be null, and whether ad tracking is limited.
 */
package co.ab180.airbridge.internal.thirdparty.huawei.identifier

data class AdvertisingInfo(
    val id: String?,
    val limitAdTrackingEnabled: Boolean,
)
