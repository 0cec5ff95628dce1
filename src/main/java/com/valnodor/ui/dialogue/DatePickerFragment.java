package com.valnodor.ui.dialogue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker dialog. The caller sets the listener, an optional title and an optional latest
 * date, and passes the date to open on as "year", "month" (zero-based) and "day" arguments;
 * without them the picker opens on today.
 */
public class DatePickerFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private String title;
    /**
     * 0 means no upper limit.
     */
    private long maxDate;

    public DatePickerFragment() {
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Dates after this time (in milliseconds) cannot be picked.
     */
    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    /**
     * Same as setMaxDate; several screens call it under this name.
     */
    public void setMaxDate3(long maxDate) {
        setMaxDate(maxDate);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Bundle args = getArguments();
        if (args != null) {
            year = args.getInt("year", year);
            month = args.getInt("month", month);
            day = args.getInt("day", day);
        }
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), onDateSetListener, year, month, day);
        if (title != null) {
            dialog.setTitle(title);
        }
        if (maxDate > 0) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }
        return dialog;
    }
}
