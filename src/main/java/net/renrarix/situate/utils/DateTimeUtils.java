/*
 * Formats the current local time as "yy/MM/dd HH:mm:ss" and measures the whole minutes between two
 * strings in that same format. The two methods are meant to be used together: a stored
 * getCurrentDateTime value is later compared against a fresh one.
 */
package net.renrarix.situate.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {

    public static long getDifferenceDateTimeInMinute(String startDate, String endDate){
        // The two-digit year and the default time zone must match whatever getCurrentDateTime
        // wrote.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss");

        Date date1 = null;
        Date date2 = null;

        try {
            date1 = simpleDateFormat.parse(startDate);
            date2 = simpleDateFormat.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // an unreadable date counts as long ago, so the check it times comes due
            return Long.MAX_VALUE;
        }

        long difference = date2.getTime() - date1.getTime();
        // Integer division truncates toward zero: 90 s gives 1, and -90 s (end before start) gives
        // -1.
        long diffMinutes = difference / (60 * 1000);
        return diffMinutes;
    }

    public static String getCurrentDateTime(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
        String currentDateTime =  simpleDateFormat.format(calendar.getTime());
        return currentDateTime;
    }
}
