package app.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing with a SimpleDateFormat pattern in the device time zone.
 */
public class DateUtils {

    public static Date now() {
        return new Date();
    }

    /**
     * Null for a null or unparsable string.
     */
    public static Date parse(String dateStr, String pattern) {
        if (dateStr == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Milliseconds since the epoch, or 0 for a null or unparsable string.
     */
    public static long parseMillis(String dateStr, String pattern) {
        Date date = parse(dateStr, pattern);
        return date != null ? date.getTime() : 0;
    }
}
