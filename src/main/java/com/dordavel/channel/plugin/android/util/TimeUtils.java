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
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * When operation resumes, e.g. "Mon 09:00" or "Mon 9:00 AM", in the chat's language (the
     * device's when none is set).
     */
    public static String formatOperationTime(Context context, Language language, boolean is24HourFormat, long time) {
        Locale locale = language != null ? new Locale(language.getCode()) : Locale.getDefault();
        String pattern = is24HourFormat ? "EEE HH:mm" : "EEE h:mm a";
        return new SimpleDateFormat(pattern, locale).format(new Date(time));
    }
}
