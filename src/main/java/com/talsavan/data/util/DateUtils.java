package com.talsavan.data.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app shows and sends them: "yyyy-MM-dd" for days, "yyyy-MM-dd HH:mm" for times
 * (what the time pickers choose), "MM-dd HH:mm" for short labels.
 */
public class DateUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm";

    public static String formatDate(long millis) {
        // Each call makes its own formatter because SimpleDateFormat is not thread-safe. The
        // device's default time zone applies.
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date(millis));
    }

    public static String formatShortTime(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** Millis of the day a "yyyy-MM-dd..." text starts with; text that doesn't parse throws. */
    public static long parseDate(String date) {
        return parse(DATE, date);
    }

    public static long parseTime(String time) {
        return parse(TIME, time);
    }

    /**
     * Parsing is lenient, so "2020-13-01" rolls over to January 2021. Null text throws
     * NullPointerException, which is not wrapped.
     */
    private static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
