/*
 * Turns API holidays into display ranges. Each date string is parsed, today's date in the
 * channel's zone is added when todayHoliday is set, and runs of consecutive days are merged into
 * start and end pairs that are formatted back as ISO strings.
 */
package io.channel.plugin.android.view.bottomsheet.operation

import io.channel.plugin.android.extension.plusIfNotNull
import io.channel.plugin.android.model.api.Holiday
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

internal data class HolidayRange(
    val startDate: String,
    val endDate: String,
) {

    /**
     * Computed once at construction from the two strings; it is outside data class equality, which
     * uses only startDate and endDate.
     */
    val hasSingleDate: Boolean = startDate == endDate

    companion object {
        fun fromHolidays(
            holidays: List<Holiday>,
            todayHoliday: Boolean,
            channelTimeZoneId: String?
        ): List<HolidayRange> {
            val todayDate = when (todayHoliday) {
                // Any failure, including a null or unknown zone id, leaves today's date null so it
                // is simply not added. Adding the zone offset to the epoch seconds and reading the
                // date in UTC yields the local date: at 23:30 UTC with a +09:00 offset, 32400
                // seconds push it into the next day.
                true -> runCatching {
                    val timeZone = ZoneId.of(channelTimeZoneId)
                    val clock = Clock.system(timeZone)
                    val now = Instant.ofEpochMilli(System.currentTimeMillis())

                    val duration = clock.zone.rules.getOffset(now)
                    Instant.ofEpochSecond(now.epochSecond + duration.totalSeconds).atZone(ZoneOffset.UTC).toLocalDate()
                }.getOrNull()
                false -> null
            }

            return holidays
                .mapNotNull {
                    // Dates not in ISO yyyy-MM-dd form are dropped without error.
                    runCatching { LocalDate.parse(it.date, DateTimeFormatter.ISO_LOCAL_DATE) }.getOrNull()
                }
                .plusIfNotNull(todayDate)
                .distinct()
                .sorted()
                .fold(mutableListOf<Pair<LocalDate, LocalDate>>(), { acc, localDate ->
                    val isFirstItem = acc.isEmpty()
                    // A date joins the last range only when it is exactly one day after that
                    // range's end; distinct and sorted above rule out repeats and backward steps,
                    // so the 1st, 2nd, 3rd and 5th of a month become 1st to 3rd and 5th to 5th.
                    val isSequentialDate = acc.lastOrNull()?.second?.plusDays(1)?.isEqual(localDate) == true

                    if (!isFirstItem && isSequentialDate) {
                        val lastPairStartDate = acc.lastOrNull()?.first
                        if (lastPairStartDate != null) {
                            acc[acc.lastIndex] = Pair(lastPairStartDate, localDate)
                        }
                    } else {
                        acc.add(Pair(localDate, localDate))
                    }

                    acc
                })
                .map {
                    HolidayRange(
                        startDate = it.first.format(DateTimeFormatter.ISO_LOCAL_DATE),
                        endDate = it.second.format(DateTimeFormatter.ISO_LOCAL_DATE)
                    )
                }
        }
    }
}
