package app.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting in the device's time zone.
 */
public class DateUtils {
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Formats epoch milliseconds with the pattern, e.g. "yyyy-MM-dd".
     */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Now plus the given number of days (negative goes back), formatted with the pattern.
     */
    public static String getDateAfterDays(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTimeInMillis(), pattern);
    }

    /**
     * The end of an application's validity: createdAt ("yyyy-MM-dd HH:mm:ss") plus the given
     * days, in the same format. An unreadable createdAt is returned as it is.
     */
    public static String formatRange(int days, String createdAt) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.getDefault());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(createdAt));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException | NullPointerException e) {
            return createdAt;
        }
    }
}
