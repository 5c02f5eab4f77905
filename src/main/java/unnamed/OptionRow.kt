package unnamed

/**
 * A row of a product's option list: one option with its value, or a group of options.
 */
sealed class OptionRow

/**
 * A single option; rows are the same option when their value matches.
 */
data class SingleOptionRow(@JvmField val value: Any?) : OptionRow()

/**
 * A group of options shown together.
 */
data class MultiOptionRow(@JvmField val options: List<Any?>) : OptionRow()
