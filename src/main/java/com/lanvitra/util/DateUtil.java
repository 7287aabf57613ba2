package com.lanvitra.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Time from now until date ("yyyy-MM-dd HH:mm:ss") in whole units with the unit's name: years
     * for unit 1 ("2 years"), else days ("45 days"). A past date gives "-" and the count; a future
     * one less than one unit away gives "", as does a date that does not parse.
     */
    public static String getTimeLeft(String date, int unit) {
        Date end;
        try {
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
        } catch (ParseException e) {
            return "";
        }
        long left = end.getTime() - System.currentTimeMillis();
        long unitMillis = unit == 1 ? 365 * DAY : DAY;
        long count = Math.abs(left) / unitMillis;
        String name = unit == 1 ? " years" : " days";
        if (left < 0) {
            return "-" + count + name;
        }
        return count == 0 ? "" : count + name;
    }
}
