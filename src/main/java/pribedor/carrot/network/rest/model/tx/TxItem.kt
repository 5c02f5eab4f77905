/*
 * Moshi-mapped single balance change, tagged with a TxReason and optionally linked to a basket.
 */
package pribedor.carrot.network.rest.model.tx

import java.io.Serializable

import com.squareup.moshi.Json as JsonName
import org.threeten.bp.Instant as Timestamp

/**
 * happenedAt is read as a threetenbp Instant. The basket fields are nullable and default to null,
 * so entries with no linked basket carry no basket data.
 */
data class TxItem(
    @JsonName(name = "id") val id: Long,
    @JsonName(name = "reason") val reason: TxReason,
    @JsonName(name = "basket_seq") val basketSeq: Long? = null,
    @JsonName(name = "basket_item_count") val basketItemCount: Long? = null,
    @JsonName(name = "basket_item_total_amount") val basketItemTotalAmount: Long? = null,
    @JsonName(name = "basket_first_item_name") val basketFirstItemName: String? = null,
    @JsonName(name = "happened_at") val happenedAt: Timestamp,
    @JsonName(name = "balance_delta") val balanceDelta: Long
) : Serializable {
    /**
     * Flips the sign of balanceDelta, so a delta of -5000 gives a debt of 5000, and a delta of
     * 3000 gives -3000.
     */
    val debt: Long
        get() = -balanceDelta
}
