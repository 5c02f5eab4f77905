package unnamed

/**
 * A filter row; rows are the same filter when their key matches.
 */
data class FilterItem(@JvmField val key: String)
