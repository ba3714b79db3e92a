package cn.pelvimex.eshop.utils.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to texts and back, and day counts.
 */
public class TimeFormatUtils {
    private static final String DAY = "yyyy-MM-dd";

    /** Milliseconds since 1970 in the given pattern, e.g. formatTime(t, "yyyy-MM-dd"). */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * A date text from one pattern to another, e.g. "2019-05-01 10:00:00" to "2019-05-01". A text
     * that doesn't fit the first pattern is given back unchanged.
     */
    public static String formatTime(String time, String fromPattern, String toPattern) {
        Date date = strToDate(time, fromPattern);
        return date == null ? time : new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
    }

    /** The day of the date as "yyyy-MM-dd". */
    public static String DateToString(Date date) {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(date);
    }

    /** The text read in the pattern, or null if it doesn't fit. */
    public static Date strToDate(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The day the given number of days after the date, as "yyyy-MM-dd". */
    public static String addDateString(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return DateToString(calendar.getTime());
    }

    /**
     * The days from the first date to the second, both counted, the times of day left out: the
     * same day gives 1, today to tomorrow gives 2 (so one night is getDayDiff - 1).
     */
    public static int getDayDiff(Date start, Date end) {
        return (int) Math.round((dayStart(end) - dayStart(start)) / (1000d * 3600 * 24)) + 1;
    }

    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
