/*
 * Decides whether an event name meets one condition by comparing it with the operand, either as
 * plain text or as a regular expression. Negated operators return the opposite result, except that
 * an invalid pattern yields false under both.
 */
package unnamed

import java.util.regex.PatternSyntaxException

/**
 * Only operator and operand affect match; type is not read there.
 */
data class TriggeringConditionUnit(val type: TriggeringConditionType, val operator: TriggeringConditionOperator, val operand: String) {
    fun match(eventName: String): Boolean {
        return when (operator) {
            // Every comparison is case-sensitive.
            TriggeringConditionOperator.EQUALS -> eventName == operand
            TriggeringConditionOperator.NOT_EQUALS -> eventName != operand
            TriggeringConditionOperator.STARTS_WITH -> eventName.startsWith(operand)
            TriggeringConditionOperator.DOES_NOT_START_WITH -> !eventName.startsWith(operand)
            TriggeringConditionOperator.ENDS_WITH -> eventName.endsWith(operand)
            TriggeringConditionOperator.DOES_NOT_END_WITH -> !eventName.endsWith(operand)
            TriggeringConditionOperator.CONTAINS -> eventName.contains(operand)
            TriggeringConditionOperator.DOES_NOT_CONTAIN -> !eventName.contains(operand)
            // An invalid pattern matches in neither direction.
            TriggeringConditionOperator.MATCHES_REGEX -> try {
                // The whole name must match: operand "add" fails on "add_to_cart", while ".*add.*"
                // succeeds.
                Regex(operand).matches(eventName)
            } catch (e: PatternSyntaxException) {
                false
            }
            TriggeringConditionOperator.DOES_NOT_MATCH_REGEX -> try {
                !Regex(operand).matches(eventName)
            } catch (e: PatternSyntaxException) {
                false
            }
        }
    }
}
