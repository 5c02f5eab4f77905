package com.dordavel.channel.plugin.android.model.rest

/**
 * One weekly opening range of a channel operation: the days it applies to ("mon".."sun") and its
 * start and end as minutes from midnight.
 */
data class TimeRange(
    val dayOfWeeks: List<String> = emptyList(),
    val from: Int = 0,
    val to: Int = 0,
) {
    /** The days as shown to the user, e.g. "Mon, Tue". */
    val dayOfWeeksMessage: String
        get() = dayOfWeeks.joinToString(", ") { day -> day.replaceFirstChar { it.uppercaseChar() } }
}
