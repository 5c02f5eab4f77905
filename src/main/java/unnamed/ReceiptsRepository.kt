/*
 * Suspend wrappers over the two APIs: getTxList passes straight through to TxApi, and companySeq
 * reads the user info.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pribedor.carrot.network.rest.model.tx.TxResponse

/**
 * The company's transactions and its welcome-sales receipts (TxApi). The receipts are asked for
 * the signed-in user's company, whose seq comes with the user info (AppApi).
 */
class ReceiptsRepository(val txApi: TxApi, private val appApi: AppApi) {

    suspend fun getTxList(offset: Int, size: Int): TxResponse = txApi.getTxList(offset, size)

    /**
     * The seq of the user's company, or null when the user info names none.
     */
    suspend fun companySeq(): Long? = withContext(Dispatchers.IO) {
        // blockingFirst blocks the thread, so it runs on Dispatchers.IO; it throws if the stream
        // ends empty or fails.
        appApi.getUserInfo().blockingFirst().content?.companySeq
    }
}
