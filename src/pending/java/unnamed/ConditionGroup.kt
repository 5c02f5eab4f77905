/*
 * Pairs a list of conditions with the conjunction type that joins them.
 */
package unnamed

data class ConditionGroup(
    val conditions: List<Condition>,
    val conditionOperator: ConjunctionType
) {

    companion object
}
