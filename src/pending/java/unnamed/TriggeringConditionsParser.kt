/*
 * Turns a JSON array of arrays into TriggeringConditions, where each inner array becomes one group
 * of conditions kept in input order. Each condition object needs "type", "operator" and "operand"
 * keys. A type other than event_name, an unknown operator or a missing key throws JSONException,
 * so no partial result is returned.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONException

object TriggeringConditionsParser {
    @Throws(JSONException::class)
    fun fromJSONObject(from: JSONArray): TriggeringConditions {
        val jsonTNRootArray = from
        val conditionGroups = mutableListOf<List<TriggeringCondition>>()
        // For example, [[{"type":"event_name","operator":"=","operand":"x"}],[]] yields two
        // groups, and the second group is empty.
        for (i in 0 until jsonTNRootArray.length()) {
            val jsonTRArray = jsonTNRootArray.getJSONArray(i)
            val conditions = mutableListOf<TriggeringCondition>()
            for (j in 0 until jsonTRArray.length()) {
                val jsonTCObject = jsonTRArray.getJSONObject(j)
                val type = if (jsonTCObject.getString("type") == "event_name") {
                    ConditionType.EVENT_NAME
                } else {
                    throw JSONException(
                        "Failed to parse triggering conditions from given campaign: invalid condition type"
                    )
                }
                // The operator text must equal one of these exact strings, and the match is
                // case-sensitive.
                val operator = when (jsonTCObject.getString("operator")) {
                    "ends_with" -> ConditionOperator.ENDS_WITH
                    "does_not_end_with" -> ConditionOperator.DOES_NOT_END_WITH
                    "starts_with" -> ConditionOperator.STARTS_WITH
                    "contains" -> ConditionOperator.CONTAINS
                    "does_not_start_with" -> ConditionOperator.DOES_NOT_START_WITH
                    "=" -> ConditionOperator.EQUALS
                    "!=" -> ConditionOperator.NOT_EQUALS
                    "does_not_contain" -> ConditionOperator.DOES_NOT_CONTAIN
                    "matches_regex" -> ConditionOperator.MATCHES_REGEX
                    "does_not_match_regex" -> ConditionOperator.DOES_NOT_MATCH_REGEX
                    else -> throw JSONException(
                        "Failed to parse triggering conditions from given campaign: invalid operator"
                    )
                }
                // The operand is stored as raw text and is not checked against the operator, even
                // for the regex operators.
                val operand = jsonTCObject.getString("operand")
                conditions.add(TriggeringCondition(type, operator, operand))
            }
            conditionGroups.add(conditions)
        }

        return TriggeringConditions(conditionGroups)
    }
}
