/*
 * Holds one parsed condition: a unit, an operator, an untyped value and optional event and
 * comparison details. Its empty companion is the receiver for the fromJSONObject call that
 * ConditionGroupParser makes.
 */
package unnamed

data class Condition(
    val unit: ConditionUnit,
    val operator: ConditionOperator,
    val value: Any?,
    val attribute: String?,
    val event: String?,
    val eventConditionType: EventConditionType?,
    val secondaryValue: Int?,
    val valueType: ValueType?,
    val comparisonParameter: String?,
    val useEventParamsAsConditionValue: Boolean?
) {
    companion object
}
