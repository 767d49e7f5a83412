/*
 * Returns now shifted ten minutes back or thirty forward; Calendar.add carries across hours and
 * days, so 00:05 becomes 23:55 of the previous day.
 */
package io.braneren.schot.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateUtils {
    public static Date getTimeTenMinutesAgo()
    {
        Calendar calendar = new GregorianCalendar();
        calendar.add(Calendar.MINUTE, -10);
        return calendar.getTime();
    }

    public static Date getTimeThirtyMinutesAhead()
    {
        Calendar calendar = new GregorianCalendar();
        calendar.add(Calendar.MINUTE, 30);
        return calendar.getTime();
    }
}
