/*
 * Keeps a password-expiry date and a last-shown time for the expiry dialog in preferences named
 * after the app, and checks identity-number formats with regular expressions.
 * setPasswordExpiryDate writes the date as dd/MM/yyyy and getDaysUntilPasswordExpiry parses that
 * same pattern back, so the two patterns must stay matched. shouldShowPasswordExpiryDialog both
 * answers and records, so each call changes what the next call on the same day returns.
 */
package com.valnodor.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.valnodor.R;
import storage.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateAndIdUtils {

    /**
     * Shared by isPanNumber and isIndividualPan; String.matches needs the whole input to fit, so
     * no anchors are needed: five uppercase letters, four digits, then one uppercase letter.
     */
    private static String panPattern = "[A-Z]{5}[0-9]{4}[A-Z]";
    /**
     * method to calculate days left until the password expires
     **/

    public static int getDaysUntilPasswordExpiry(Context context) {
        PrefsHelper prefsHelper = new PrefsHelper(context, context.getResources().getString(R.string.app_name));
        // Same key that setPasswordExpiryDate writes; the empty default marks that no date has
        // been stored yet.
        String expiryDate = prefsHelper.getString("password_expire_date", "");

        if (TextUtils.isEmpty(expiryDate))
            return 0;

        // Today is formatted and reparsed with the stored date's pattern, so both sides compare as
        // whole days: an expiry five days ahead gives 5, one two days past gives -2, and an unset
        // date gives 0, the same as expiring today.
        String dtStart = new SimpleDateFormat("dd/MM/yyyy").format(new Date(Calendar.getInstance().getTimeInMillis()));
        String dtFinish = expiryDate;
        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
        DateTime dateTimeStart = DateTime.parse(dtStart, formatter);
        DateTime dateTimeFinish = DateTime.parse(dtFinish, formatter);
        Days days = Days.daysBetween(dateTimeStart.withTimeAtStartOfDay(), dateTimeFinish.withTimeAtStartOfDay());
        return days.getDays();
    }

    public static void setPasswordExpiryDate(Context context, int days) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        String date = dateFormat.format(new Date(calendar.getTimeInMillis()));

        PrefsHelper prefsHelper = new PrefsHelper(context, context.getResources().getString(R.string.app_name));
        prefsHelper.putString("password_expire_date", date);
    }

    public static boolean shouldShowPasswordExpiryDialog(Context context) {

        PrefsHelper prefsHelper = new PrefsHelper(context, context.getResources().getString(R.string.app_name));
        long value = prefsHelper.getLong("password_expire_dialogue_shown_date", 0L);

        boolean toShow = true;

        // True when nothing is stored yet or the stored time falls on another day; the current
        // time is then saved, so a second call on the same calendar day returns false.
        if (value != 0 && !DateUtils.isToday(value) || value == 0) {
            prefsHelper.putLong("password_expire_dialogue_shown_date", Calendar.getInstance().getTimeInMillis());
        } else {
            toShow = false;
        }
        return toShow;
    }

    /**
     * Method to check eligible Aadhaar number
     **/
    public static boolean isAadhaarNumber(String aadhaarNumber) {
        // Exactly twelve digits, the first from 2 to 9; a leading 0 or 1, or any other length,
        // fails.
        final String adharPattern = "^[2-9]{1}[0-9]{11}$";
        Matcher matcher = Pattern.compile(adharPattern).matcher(aadhaarNumber);

        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Method to check eligible  Pan number
     **/
    public static boolean isPanNumber(String panId) {
        if (!TextUtils.isEmpty(panId) && panId.matches(panPattern)) {
            return true;
        }
        return false;
    }

    /**
     * Method to check eligible individual Pan number
     **/
    public static boolean isIndividualPan(String panId) {
        // Index 3 is the fourth character, inside the five-letter prefix; only a 'P' there passes.
        if (!TextUtils.isEmpty(panId) && panId.matches(panPattern) && panId.charAt(3) == 'P') {
            return true;
        }
        return false;
    }

    /**
     * Method to check eligible Passport number
     **/
    public static boolean isPassportNumber(String passportNumber) {
        // One uppercase letter followed by exactly seven digits, with nothing before or after.
        final String passportPattern = "^[A-Z]{1}[0-9]{7}$";
        Matcher matcher = Pattern.compile(passportPattern).matcher(passportNumber);

        if (!matcher.matches()) {
            return false;
        }
        return true;
    }
}
