package unnamed

/**
 * A row of a nested (grouped) list: a group's title, a group at some depth, or a content row.
 */
sealed class ChildRow

/**
 * A group's title; it stays the same row when only the title text changes (same groupId).
 */
data class ChildTitleRow(@JvmField val title: String, @JvmField val groupId: Long) : ChildRow()

/**
 * A group at position index and nesting depth.
 */
data class ChildGroupRow(@JvmField val index: Int, @JvmField val depth: Int, @JvmField val groupId: Long) : ChildRow()

/**
 * A content row inside a group.
 */
data class ChildContentRow(@JvmField val content: Any?) : ChildRow()
