/*
 * Turns a JSON object's "conditions" array into a ConditionGroup, parsing each entry with
 * Condition.Companion.fromJSONObject.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

object ConditionGroupParser {
    @Throws(JSONException::class, ClassCastException::class)
    fun fromJSONObject(groupObject: JSONObject): ConditionGroup? {
        val jSONArray = groupObject.getJSONArray("conditions")
        val oq1 = ConjunctionType.NULL
        // Two or more conditions are joined with AND, while one condition gets NULL; an empty
        // array also gets NULL and yields an empty group.
        val conjunctionType = if (jSONArray.length() > 1) ConjunctionType.AND else oq1
        val arrayList = ArrayList<Condition>()
        val length = jSONArray.length()
        for (i in 0 until length) {
            // One entry that parses to null makes the whole group null, never a partial group.
            arrayList.add(Condition.Companion.fromJSONObject(jSONArray.getJSONObject(i)) ?: return null)
        }
        return ConditionGroup(arrayList, conjunctionType)
    }
}
