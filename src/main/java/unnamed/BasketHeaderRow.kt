package unnamed

/**
 * A header among an order's lines: a title and an optional subtitle.
 */
data class BasketHeaderRow(@JvmField val title: String?, @JvmField val subtitle: String?) : BasketRow
