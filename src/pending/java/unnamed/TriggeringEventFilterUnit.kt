/*
 * Holds one filter condition: a key, an operator, and a nullable value and value type.
 */
package unnamed

data class TriggeringEventFilterUnit(
    val key: String,
    val operator: Operator,
    val value: Any?,
    val valueType: ValueType?,
)
