/*
 * Finds the first TextOption whose text equals the string ignoring case, or null if none does.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class Companion private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()

    fun fromString(text: String?): TextOption? =
        TextOption.values().firstOrNull { it.text.equals(text, true) }

}
