/*
 * Moshi-mapped transaction summary for one company: its balance, its transaction items and whether
 * a receipt PDF may be exported.
 */
package pribedor.carrot.network.rest.model.tx

import java.io.Serializable

import com.squareup.moshi.Json as JsonName

/**
 * Every parameter has a default, so an instance can be built with no arguments: null company
 * fields and an empty item list.
 */
data class TxContent(
    @JsonName(name = "company_seq") val companySeq: Long? = null,
    @JsonName(name = "company_name") val companyName: String? = null,
    @JsonName(name = "company_balance") val companyBalance: Long? = null,
    @JsonName(name = "items") val items: List<TxItem> = emptyList(),
    @JsonName(name = "can_export_receipt_pdf") val canExportReceiptPdf: Boolean? = null
) : Serializable
