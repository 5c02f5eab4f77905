/*
 * Gets the Huawei install referrer in two ways, both on the IO dispatcher, and returns
 * HuaweiReferrerDetails. request first asks the AIDL-based HuaweiReferrerClient held in a
 * LazyReferrerClient. Only when that gives null does it query a content provider, using the
 * package name as the selection argument. close releases only the AIDL client, because the content
 * query closes its own cursor.
 */
package co.ab180.airbridge.internal.installreferrer.runner

import android.content.Context
import android.net.Uri
import co.ab180.airbridge.internal.scrapper.model.HuaweiReferrerDetails
import co.ab180.airbridge.internal.thirdparty.huawei.installreferrer.HuaweiReferrerClient
import co.ab180.airbridge.internal.thirdparty.huawei.installreferrer.ReferrerDetails
import co.ab180.airbridge.internal.provider.base.client.ReferrerClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HuaweiInstallReferrerRunner(context: Context) : InstallReferrerRunner<HuaweiReferrerDetails> {

    private val huaweiClient = LazyReferrerClient(HuaweiInstallReferrerClientFactory(context))
    /**
     * The application context is kept for the content resolver and the package name.
     */
    private val context = context.applicationContext

    private suspend fun fetchReferrerByAidl(): HuaweiReferrerDetails? = withContext(Dispatchers.IO) {
        try {
            huaweiClient.get()?.run {
                installReferrer?.let {
                    // Millisecond timestamps are divided by 1000, so 1234567 ms becomes 1234. A
                    // null timestamp becomes 0.
                    HuaweiReferrerDetails(
                        installReferrer = it,
                        clickTimestamp = referrerClickTimestampMillis?.div(1000) ?: 0L,
                        installBeginTimestamp = installBeginTimestampMillis?.div(1000) ?: 0L
                    )
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun fetchReferrerByContentResolver(): HuaweiReferrerDetails? = withContext(Dispatchers.IO) {
        val uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5")
        // The package name is the only selection argument, so the provider is asked about this app
        // alone.
        val selectionArgs: Array<String> = arrayOf(context.packageName)

        try {
            // A null cursor from query gives null. use closes the cursor on every path, including
            // exceptions.
            context.contentResolver.query(uri, null, null, selectionArgs, null)?.use {
                // The result of moveToFirst is not checked. On an empty cursor getString throws,
                // and the catch turns that into null, as it does when toLong fails on a
                // non-numeric timestamp. Timestamps on this path are not divided by 1000.
                it.moveToFirst()
                HuaweiReferrerDetails(
                    installReferrer = it.getString(0),
                    clickTimestamp = it.getString(1)?.toLong() ?: 0L,
                    installBeginTimestamp = it.getString(2)?.toLong() ?: 0L
                )
            }
        } catch (ignored: Exception) { null }
    }

    // Falls back to the content provider when the AIDL service yields no referrer.
    override suspend fun request(): HuaweiReferrerDetails? = withContext(Dispatchers.IO) {
        // Because of ?:, the content provider is queried only when the AIDL path returns null,
        // which includes the case where it caught an exception.
        fetchReferrerByAidl() ?: fetchReferrerByContentResolver()
    }

    override fun close() {
        huaweiClient.close()
    }

    private class HuaweiInstallReferrerClientFactory(private val context: Context) :
        () -> ReferrerClient<ReferrerDetails> {

        override fun invoke(): ReferrerClient<ReferrerDetails> =
            HuaweiReferrerClient(context)
    }
}
