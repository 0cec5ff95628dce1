/*
 * Grid adapter for a month calendar. The constructor pins the given calendar to day 1, and
 * buildGrid fills the static dates list with yyyy-MM-dd strings for whole weeks: padding days from
 * the previous month, the month itself, then next-month days to fill the last week. getView turns
 * each string into a cell. It greys padding cells and this month's days before today, colours
 * dates that match a renewal item by its grace-day difference, and highlights the selected date.
 */
package com.valnodor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnodor.R;
import com.valnodor.model.RenewalDetailModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends BaseAdapter {

    public static int rowCount;
    /**
     * This list is static, so every CalendarAdapter shares it, and the latest constructor call
     * replaces it.
     */
    public static List<String> dates;
    private List<String> dayNumbers;
    private Calendar calendar;
    private Context context;
    private TextView dayLabel;
    private GregorianCalendar gridStart;
    private int firstWeekday, totalCells, maxDays, previousMonthDays, gridOffset;
    private String formattedDate;
    private String today;
    private int todayIndex;
    private int currentMonth;
    private String selectedDate;

    private DateFormat dateFormat;
    private ArrayList<RenewalDetailModel> renewalItems = new ArrayList<RenewalDetailModel>();
    private GregorianCalendar cursor;

    public CalendarAdapter(Context context, GregorianCalendar monthCalendar) {
        dates = new ArrayList<>();
        dayNumbers = new ArrayList<>();
        this.calendar = monthCalendar;
        this.context = context;
        // The caller's calendar itself is set to day 1, since the field refers to the same object.
        // buildGrid relies on this to read the weekday of the month's first day.
        monthCalendar.set(GregorianCalendar.DAY_OF_MONTH, 1);

        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        today = this.getTodayDayOfMonth();

        buildGrid();
    }

    private int indexOfDay(String day) {
        // The search starts at index firstWeekday - 1, the month's first cell, which skips padding
        // days. For a Wednesday start (firstWeekday 4), cells 0 to 2 are skipped and a match at
        // sublist index 0 returns 3. A miss returns -1.
        int index = dayNumbers.subList(firstWeekday - 1, dayNumbers.size()).indexOf(day);
        return index < 0 ? index : index + firstWeekday - 1;
    }

    //Return days in previous month
    private int daysInPreviousMonth() {
        // In the first month of the year, the previous month is the last month of the prior year.
        // Otherwise gridStart, already at day 1, steps back one month without the day overflowing.
        if (calendar.get(Calendar.MONTH) == calendar.getActualMinimum(Calendar.MONTH)) {
            gridStart.set(calendar.get(Calendar.YEAR) - 1, calendar.getActualMaximum(Calendar.MONTH), 1);
        } else {
            gridStart.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        }
        return gridStart.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public String getTodayDayOfMonth() {
        Calendar c = Calendar.getInstance();
        String currentDate = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(currentDate, Locale.ENGLISH);
        String formattedDate = dateFormat.format(c.getTime());
        // Keeps only the day part and strips leading zeros, so a day of 05 becomes 5; the method
        // also sets currentMonth.
        String output = formattedDate.split("-")[2].replaceFirst("^0*", "");
        currentMonth = c.get(Calendar.MONTH) + 1;
        return output;
    }


    public void buildGrid() {
        dates.clear();
        Locale.setDefault(Locale.US);
        gridStart = (GregorianCalendar) calendar.clone();
        firstWeekday = calendar.get(GregorianCalendar.DAY_OF_WEEK);
        // This is the number of week rows the month spans. totalCells is seven times that, so 5
        // rows give 35 cells.
        maxDays = calendar.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH);
        totalCells = maxDays * 7;
        previousMonthDays = daysInPreviousMonth();
        // With a 30-day previous month and a Wednesday start, gridOffset is 30 - 3 = 27, so the
        // grid opens on days 28, 29 and 30. With a Sunday start, the cursor's day is 31, which the
        // lenient calendar rolls to the 1st, leaving no padding.
        gridOffset = previousMonthDays - (firstWeekday - 1);
        cursor = (GregorianCalendar) gridStart.clone();
        cursor.set(Calendar.DAY_OF_MONTH, gridOffset + 1);
        for (int n = 0; n < totalCells; n++) {
            formattedDate = dateFormat.format(cursor.getTime());
            cursor.add(GregorianCalendar.DAY_OF_MONTH, 1);
            dates.add(formattedDate);
        }

        for (int i = 0; i < dates.size(); i++) {
            String[] parts = dates.get(i).split("-");
            String mainVal = parts[2].replaceFirst("^0*", "");
            dayNumbers.add(i, mainVal);
        }
        // rowCount is always whole, since totalCells is a multiple of seven.
        rowCount = dates.size() / 7;
    }

    public void setSelectedDate(String date) {
        this.selectedDate = date;
    }

    public void setRenewalItems(ArrayList<RenewalDetailModel> renewalItems) {
        this.renewalItems = renewalItems;
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // create a new view for each item referenced by the Adapter
    @SuppressLint("ResourceType")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View cal;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cal = inflater.inflate(R.layout.calendar_item, null);
        } else {
            cal = convertView;
        }

        // Colour, typeface and clickability are reset first, because a recycled cell still carries
        // the state of its previous date.
        dayLabel = (TextView) cal.findViewById(R.id.date);
        dayLabel.setTextColor(Color.parseColor("#16405f"));
        dayLabel.setTypeface(null, Typeface.NORMAL);
        dayLabel.setBackgroundResource(context.getResources().getColor(android.R.color.transparent));

        String[] parts = dates.get(position).split("-");
        String numValue = parts[2].replaceFirst("^0*", "");
        String monthValue = parts[1].replaceFirst("^0*", "");
        // Uses the first grid cell after the leading padding whose day number equals today's.
        todayIndex = indexOfDay(today);
        // Greys this month's days that are earlier than today and come before today's cell. If
        // today is not in the grid, todayIndex is -1 and no cell qualifies.
        if (Integer.parseInt(numValue) >= 1 && Integer.parseInt(numValue) < Integer.parseInt(today) && position < todayIndex) {
            if (Integer.parseInt(monthValue) == currentMonth) {
                dayLabel.setTextColor(Color.parseColor("#e0e0e0"));
                dayLabel.setClickable(false);
                dayLabel.setFocusable(false);
            }
        }

        // Leading padding cells carry high day numbers from the previous month, such as 28. The
        // 1st, at position firstWeekday - 1, is excluded by the greater-than-1 test.
        if (Integer.parseInt(numValue) > 1 && position < firstWeekday) {
            dayLabel.setTextColor(Color.LTGRAY);
            dayLabel.setBackgroundColor(Color.WHITE);
            dayLabel.setBackgroundResource(context.getResources().getColor(android.R.color.transparent));
            dayLabel.setClickable(false);
            dayLabel.setFocusable(false);
        } else if (Integer.parseInt(numValue) < 7 && position > 28) {
            dayLabel.setTextColor(Color.LTGRAY);
            dayLabel.setClickable(false);
            dayLabel.setBackgroundColor(Color.WHITE);
            dayLabel.setBackgroundResource(context.getResources().getColor(android.R.color.transparent));
            dayLabel.setFocusable(false);
        } else {
            for (int i = 0; i < renewalItems.size(); i++) {
                if (dates.get(position).equalsIgnoreCase(renewalItems.get(i).getRenewalDate())) {
                    //if the date has events then the colour needs to be blue
                    int diff = renewalItems.get(i).getGraceDayDiff();
                    //now all text should be blue by default
                    dayLabel.setTextColor(context.getResources().getColor(R.color.blue_light));
                    // A grace-day difference of -15 or more turns the text red, while -16 or less
                    // gives a green background with white text.
                    if (diff >= -15) {
                        dayLabel.setTextColor(context.getResources().getColor(R.color.cal_red));
                    } else {
                        dayLabel.setBackgroundResource(R.drawable.calendar_green);
                        dayLabel.setTextColor(context.getResources().getColor(R.color.white));
                    }
                    dayLabel.setClickable(true);
                    dayLabel.setFocusable(true);
                }
                dayLabel.setClickable(false);
                dayLabel.setFocusable(false);
            }
            // This check runs last, so the selected date's highlight wins over renewal colouring.
            // setSelectedDate must be called before any cell is drawn, because selectedDate is
            // dereferenced here.
            if (selectedDate.equalsIgnoreCase(dates.get(position))) {
                dayLabel.setBackgroundResource(R.drawable.cal_round_blue);
                dayLabel.setTextColor(context.getResources().getColor(R.color.white));
                dayLabel.setClickable(true);
                dayLabel.setFocusable(true);
            }

        }

        dayLabel.setText(numValue);

        String day = dates.get(position);
        String formattedDay;
        int DAY = day.length();

        if (DAY == 1) {
            String zeroVal = "0";
            formattedDay = zeroVal + day;
        }

        //Formatting month
        String month = "" + (calendar.get(Calendar.MONTH) + 1);

        String formattedMonth;
        int MONTH = month.length();
        if (MONTH == 1) {

            String zeroMonth = "0";
            formattedMonth = zeroMonth + month;
        }

        return cal;
    }
}
