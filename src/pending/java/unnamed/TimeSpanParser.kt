/*
 * Parses a JSON object's "unit" code and "value" count into a ReEligibleCondition.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker
import org.json.JSONException
import org.json.JSONObject

class TimeSpanParser private constructor() {

    constructor(marker: DefaultConstructorMarker?) : this()

    @Throws(JSONException::class)
    fun fromJSONObject(input: JSONObject): ReEligibleCondition {
        // A missing "unit" or "value" key makes org.json throw JSONException.
        val unit: String? = input.getString("unit")

        // Only the exact codes listed are accepted, case-sensitively, with "m" meaning month; any
        // other unit throws.
        val timeSpanUnit = when (unit) {
            "d" -> TimeSpanUnit.DAY
            "h" -> TimeSpanUnit.HOUR
            "m" -> TimeSpanUnit.MONTH
            "infinite" -> TimeSpanUnit.INFINITE
            "w" -> TimeSpanUnit.WEEK

            else -> {
                throw JSONException("Invalid unit type")
            }
        }
        return ReEligibleCondition(timeSpanUnit, input.getInt("value"))

    }
}
