/*
 * Static date helpers: day counts between epoch milliseconds or Calendars, whole months from a
 * day-month-year string to today using Joda-Time, and reformatting of date strings and millisecond
 * values.
 */
package com.pelvarel.utils;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class DateUtils2 {

    /**
     * Returns number of days between two dates represented in milliseconds
     * since epoch.
     */
    public static int daysBetween(long _dateEpochMSec1, long _dateEpochMSec2) {
        // Integer division truncates toward zero, so 36 hours gives 1, and a second value earlier
        // than the first gives a negative count.
        return (int) ((_dateEpochMSec2 - _dateEpochMSec1) / (1000 * 60 * 60 * 24));
    }

    /**
     * Counts number of days between two dates represented using Calendar
     * objects.
     */
    public static int countDaysBetween(Calendar _date1, Calendar _date2) {
        // The Calendar is cloned so that the loop does not advance the caller's object.
        Calendar date1 = (Calendar) _date1.clone();

        long daysBetween = 0;

        // A leftover part of a day counts as a whole one, so 10:00 on one day to 09:00 the next
        // gives 1; a first date not before the second gives 0.
        while (date1.before(_date2))
        {
            date1.add(Calendar.DAY_OF_MONTH, 1);
            daysBetween++;
        }

        return (int) daysBetween;
    }

    /**
     * Returns number of months from given date till present date
     *
     * @param date expects date in 'dd-mm-yyyy' format
     * @return number of whole months elapsed
     */
    public static int monthsSince(String date) {

        String[] arr = date.split("-");
        Calendar cal = Calendar.getInstance();
        // The parts are read as day, month, year, and both ends fall at midnight; days left after
        // whole months are dropped, so the 15th of one month to the 10th two months later gives 1.
        DateTime start = new DateTime(Integer.parseInt(arr[2]), Integer.parseInt(arr[1]), Integer.parseInt(arr[0]), 0, 0, 0, 0);
        DateTime end = new DateTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0);
        Period p = new Period(start, end);
        return p.getYears() * 12 + p.getMonths();
    }

    public static String reformatDate(String dateStr, String srcFormat, String destFormat){
        SimpleDateFormat sf = new SimpleDateFormat(srcFormat, Locale.US);
        SimpleDateFormat sf2 = new SimpleDateFormat(destFormat, Locale.US);
        String date = null;
        try{
            Date dt;
            try {
                dt = sf.parse(dateStr);
            } catch (ParseException e1) {
                return null;
            }
            date = sf2.format(dt);
        }catch(android.net.ParseException e){
            date = null;
        }
        return date;
    }

    public static String formatDateParts(String dateString, String separator, String format) {
        // The separator is a regular expression, so "." or "|" must be escaped; the parts are
        // taken as day, month, year.
        String arr [] = dateString.split(separator);
        int day =Integer.parseInt(arr[0]);
        int month =Integer.parseInt(arr[1]);
        int year =Integer.parseInt(arr[2]);

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Calendar months are zero-based, and the time-of-day fields keep the current time's
        // values.
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        return DateFormat.format(format, cal).toString();
    }

    public static String formatMillis(long millis, String format) {
        // The value is formatted in the device's default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return DateFormat.format(format, cal).toString();
    }
}
