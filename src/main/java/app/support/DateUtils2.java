/*
 * Adds date helpers on top of DateUtils: parsing and formatting UTC timestamps with a literal
 * trailing Z, whole days elapsed since a timestamp, a short relative "ago" label built from string
 * resources, and pattern-based formatting in the default locale. Each helper builds its own
 * SimpleDateFormat on every call instead of sharing one.
 */
package app.support;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.Time;

import app.date.DateUtils;
import app.date.IsoDateParser;
import app.request.ErrorHandler;

import com.mingle.SwedishCupid.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 extends DateUtils {
    /**
     * The input must end in a literal Z and is read as UTC; on a parse failure the error is logged
     * and null is returned.
     */
    public static Date parseUtcDate(String dateStr) {
        SimpleDateFormat utcSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        utcSdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            return utcSdf.parse(dateStr);
        } catch (Exception e) {
            ErrorHandler.logException(e);
            return null;
        }
    }

    public static int daysSince(String dateStr) {
        Date now = DateUtils.now();
        long sinceDate = DateUtils.parseMillis(dateStr, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        long millis = now.getTime() - sinceDate;
        // Integer division truncates, so 36 hours gives 1, and any span shorter than a day in
        // either direction gives 0.
        return (int) (millis / (1000 * 60 * 60 * 24));
    }

    public static String timeAgo(Context context, String dateStr, String sourceSdf) {
        String returnVal = "";
        try {
            if (!TextUtils.isEmpty(dateStr)) {
                Date createDate;
                // Strings containing Z go to IsoDateParser; all others are read with the caller's
                // pattern in the device's current time zone.
                if (dateStr.contains("Z")) {
                    createDate = new IsoDateParser().parse(dateStr);
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat(sourceSdf, Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone(Time.getCurrentTimezone()));
                    createDate = sdf.parse(dateStr);
                }
                GregorianCalendar php2 = new GregorianCalendar();
                php2.setTime(createDate);
                Calendar cal = Calendar.getInstance();
                Date currentLocalTime = cal.getTime();
                Date date = new Date();
                date.setTime(currentLocalTime.getTime());
                long datediff = date.getTime() - createDate.getTime();
                // For a 90-minute gap, hours is 1 and min is 30, which produces "1h 30m " followed
                // by the global_ago string.
                int hours = (int) (datediff / (60 * 60 * 1000));
                long min = (datediff - ((long) hours * 60 * 60 * 1000)) / (60 * 1000);
                // Gaps of a full day or more show the creation date in MMM dd, hh:mm a form
                // instead of a relative label.
                if (datediff >= 86400000L) {
                    returnVal = (String) DateFormat.format("MMM dd, hh:mm a", createDate);
                } else {
                    if (hours > 0) {
                        returnVal = hours + "h " + min + "m " + context.getString(R.string.global_ago);
                    } else if (min > 0) {
                        returnVal = min + "m " + context.getString(R.string.global_ago);
                    } else {
                        // This branch covers gaps under a minute, and also future creation times,
                        // where both counts are zero or negative.
                        returnVal = context.getString(R.string.global_just_now);
                    }
                }
            }
        } catch (Exception ex) {
            // Empty input and any parse failure both leave the result as the empty string.
            ex.printStackTrace();
        }

        return returnVal;
    }

    public static String formatUtc(Date date) {
        try {
            TimeZone utc = TimeZone.getTimeZone("UTC");
            SimpleDateFormat utcSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
            utcSdf.setTimeZone(utc);
            // Returns null if formatting throws.
            return utcSdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date parseDate(String dateStr, String pattern) {
        return parse(dateStr, pattern);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentYear() {
        return currentYear();
    }
}
