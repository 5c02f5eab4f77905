/*
 * Formats times for the chat screens: operating hours from minute counts, the next opening time in
 * the chat's language, and a chat's last message time relative to today.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;

import com.dordavel.channel.plugin.android.model.rest.TimeRange;
import com.dordavel.channel.plugin.android.open.option.Language;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** The range's start and end as clock times, e.g. "09:00 - 18:00". */
    public static String getTimeRangeString(TimeRange range) {
        return formatMinutes(range.getFrom()) + " - " + formatMinutes(range.getTo());
    }

    private static String formatMinutes(int minutes) {
        // Minutes since midnight: 540 gives "09:00" and 1440 gives "24:00".
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * When operation resumes, e.g. "Mon 09:00" or "Mon 9:00 AM", in the chat's language (the
     * device's when none is set).
     */
    public static String formatOperationTime(Context context, Language language, boolean is24HourFormat, long time) {
        // The language code alone makes the locale, so day names follow the language; the default
        // time zone places the time.
        Locale locale = language != null ? new Locale(language.getCode()) : Locale.getDefault();
        String pattern = is24HourFormat ? "EEE HH:mm" : "EEE h:mm a";
        return new SimpleDateFormat(pattern, locale).format(new Date(time));
    }

    /**
     * When a chat's last message was written, relative to now: the clock time ("14:05") today,
     * the date ("12/13") earlier this year, the full date ("2025/12/13") before that; nothing for
     * a time of 0 (a chat without messages).
     */
    public static String formatRelativeDatetime(Context context, long time, Language language) {
        // A zero or negative time gives an empty text.
        if (time <= 0) return "";
        Locale locale = language != null ? new Locale(language.getCode()) : Locale.getDefault();
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar then = java.util.Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        // The year is compared first, so the same day of year in another year still shows the full
        // date.
        if (now.get(java.util.Calendar.YEAR) != then.get(java.util.Calendar.YEAR)) {
            pattern = "yyyy/MM/dd";
        } else if (now.get(java.util.Calendar.DAY_OF_YEAR) != then.get(java.util.Calendar.DAY_OF_YEAR)) {
            pattern = "MM/dd";
        } else {
            // Same year and same day of year: hours and minutes on a 24-hour clock.
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, locale).format(new Date(time));
    }
}
