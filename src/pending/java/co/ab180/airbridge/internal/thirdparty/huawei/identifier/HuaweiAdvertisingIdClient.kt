/*
 * Reads the Huawei advertising ID and limit-tracking flag by binding to an open-device service in
 * the com.huawei.hwid package. request suspends until the bind callback yields an AdvertisingInfo,
 * the bind fails, or ten seconds pass. The other overrides name the service intent, package and
 * log tag for the AdvertisingIdClient base class.
 */
package co.ab180.airbridge.internal.thirdparty.huawei.identifier

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import co.ab180.airbridge.BuildConfig
import co.ab180.airbridge.internal.thirdparty.common.identifier.AdvertisingIdClient
import co.ab180.airbridge.internal.util.resumeSafely
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal class HuaweiAdvertisingIdClient(context: Context) : AdvertisingIdClient<AdvertisingInfo>(context) {
    companion object {
        /**
         * Upper bound, in milliseconds, on how long request waits for the service to answer.
         */
        private const val timeoutMillis = 10_000L

        private const val HUAWEI_PACKAGE_NAME = "com.huawei.hwid"
        private const val SERVICE_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE"
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    override suspend fun request(): AdvertisingInfo? {
        var result: AdvertisingInfo? = null
        // If ten seconds pass first, withTimeoutOrNull cancels the wait and returns null, so
        // result keeps its initial null.
        withTimeoutOrNull(timeoutMillis) {
            result = suspendCancellableCoroutine { continuation ->
                // Resolves with null when the build is restricted or the service can't be bound
                if (BuildConfig.RESTRICTED || !bindService { binder ->
                        val adInfo = AdvertisingIdServiceStub(binder)
                        continuation.resumeSafely(
                            AdvertisingInfo(
                                adInfo.getAdvertisingId(),
                                adInfo.isLimitAdTrackingEnabled()
                            )
                        )
                    }
                ) {
                    continuation.resumeSafely(null)
                }
            }
        }
        return result
    }

    override fun getServiceIntent(): Intent {
        return Intent(SERVICE_ACTION).setPackage(HUAWEI_PACKAGE_NAME)
    }

    override fun getPackageName(): String {
        return HUAWEI_PACKAGE_NAME
    }

    override fun getLogTag(): String {
        return "Huawei/AdvertisingIdClient"
    }

    /**
     * Availability means only that the package is installed; a NameNotFoundException from
     * getPackageInfo means it is absent.
     */
    override fun isAvailable(): Boolean {
        val packageManager = context.packageManager
        return try {
            packageManager.getPackageInfo(HUAWEI_PACKAGE_NAME, PackageManager.GET_META_DATA)
            true
        } catch (exception: PackageManager.NameNotFoundException) {
            false
        }
    }
}
