package unnamed

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import pribedor.carrot.network.rest.model.tx.TxReason

/**
 * A row of ListAdapter2's transaction list (kind 5): the company's balance header, a month
 * section header, or one transaction.
 */
sealed class TxListItemBase

/**
 * The header with the company's outstanding balance; price is the balance as stored (shown
 * negated).
 */
data class TxSummaryItem(val companyName: String?, val price: Long) : TxListItemBase()

/**
 * A month's section header; summary is null when the month has nothing to show.
 */
data class TxCompanyItem(val summary: Summary?) : TxListItemBase() {
    /**
     * The month a section covers: any day of it.
     */
    data class Summary(val date: LocalDate)
}

/**
 * One transaction: when it happened, its order's first item name and item count (absent for
 * transactions without an order), its reason, the balance change, whether a positive change is
 * shown with a plus sign, and its order (basket) id.
 */
data class TxDetailItem(
    val timestamp: Instant,
    val title: String?,
    val quantity: Long?,
    val txType: TxReason,
    val delta: Long,
    val plusSign: Boolean,
    val basket: Long?
) : TxListItemBase()
