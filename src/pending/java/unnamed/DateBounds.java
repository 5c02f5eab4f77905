/*
 * Class with a zero constant and a nullable cached time, whose static initializer does calendar
 * work when the class loads.
 */
package unnamed;

import java.util.Calendar;

public final class DateBounds {

    public static final int NONE;

    /**
     * Null until assigned; a boxed Long, so an unset time can be told apart from zero.
     */
    public Long cachedTime;

    static {
        NONE = 0;
        // Start-of-day times for January 1900 and December 2100 are computed but not kept.
        CalendarMonth start = CalendarMonth.of(1900, 0);
        Calendar startCalendar = UtcCalendars.copyOf(null);
        startCalendar.setTimeInMillis(start.timeInMillis);
        UtcCalendars.dayStart(startCalendar).getTimeInMillis();
        CalendarMonth end = CalendarMonth.of(2100, 11);
        Calendar endCalendar = UtcCalendars.copyOf(null);
        endCalendar.setTimeInMillis(end.timeInMillis);
        UtcCalendars.dayStart(endCalendar).getTimeInMillis();
    }
}
