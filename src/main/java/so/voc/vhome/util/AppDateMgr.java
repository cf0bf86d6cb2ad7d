package so.voc.vhome.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts. Chosen begin/end times (date2String) and shown ones (timeStampToDateTime) share the
 * format yyyy-MM-dd HH:mm, so a shown time can be sent back as it is.
 */
public class AppDateMgr {
    public static final String YMD_HM = "yyyy-MM-dd HH:mm";
    public static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** yyyy-MM-dd HH:mm:ss, or "" for 0. */
    public static String formatDateTime(long millis) {
        return millis == 0 ? "" : format(YMD_HMS, new Date(millis));
    }

    /** yyyy-MM-dd HH:mm, or "" for null or 0 (no limit). */
    public static String timeStampToDateTime(Long millis) {
        return millis == null || millis == 0 ? "" : format(YMD_HM, new Date(millis));
    }

    /** yyyy-MM-dd HH:mm. */
    public static String date2String(Date date) {
        return format(YMD_HM, date);
    }

    /** Calendar.DAY_OF_WEEK (Sunday = 1) of a text starting yyyy-MM-dd; -1 if it does not parse. */
    public static int getWeekNumber(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
            return c.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String todayYyyyMmDdHhMmSs() {
        return format(YMD_HMS, new Date());
    }

    /** Now as the 12 digits yyMMddHHmmss (read as 6 BCD bytes by the time frame). */
    public static String todayYyMmDdHhMmSs() {
        return format("yyMMddHHmmss", new Date());
    }
}
