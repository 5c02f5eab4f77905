package unnamed

/**
 * A product section row; rows are the same section when their sectionId matches.
 */
data class ProductSection(@JvmField val sectionId: String)
