package app.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads ISO-8601 date-times as the server sends them: "2024-05-01T10:00:00Z",
 * "2024-05-01T10:00:00.123Z" or with an offset such as "+02:00" or "+0200".
 */
public class IsoDateParser {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ssXX",
            "yyyy-MM-dd'T'HH:mmXXX",
    };

    public Date parse(String text) throws ParseException {
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        throw new ParseException("Not an ISO-8601 date-time: " + text, 0);
    }
}
