package com.valnodor.ui.dialogue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.valnodor.R;
import com.valnodor.listener.TextListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Month and year picker for "existing since" style dates. The chosen value goes to the listener
 * as "MM/yyyy", for example "03/2015". The earliest and latest selectable months come from
 * setMinDate2 and setMaxDate2; without a minimum the list starts 100 years before the maximum.
 */
public class CustomDatePickerFragment extends DialogFragment {

    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug",
            "Sep", "Oct", "Nov", "Dec"};

    private TextListener listener;
    /**
     * 0 means no limit on that side.
     */
    private long minDate;
    private long maxDate;

    private NumberPicker monthPicker;
    private NumberPicker yearPicker;
    private Calendar minCalendar;
    private Calendar maxCalendar;

    public CustomDatePickerFragment() {
    }

    public void setListener(TextListener listener) {
        this.listener = listener;
    }

    public void setMinDate2(long minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate2(long maxDate) {
        this.maxDate = maxDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_month_year_picker, null);
        monthPicker = (NumberPicker) view.findViewById(R.id.npMonth);
        yearPicker = (NumberPicker) view.findViewById(R.id.npYear);

        maxCalendar = Calendar.getInstance();
        if (maxDate > 0) {
            maxCalendar.setTimeInMillis(maxDate);
        }
        minCalendar = Calendar.getInstance();
        if (minDate > 0) {
            minCalendar.setTimeInMillis(minDate);
        } else {
            minCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
            minCalendar.add(Calendar.YEAR, -100);
            minCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        }

        yearPicker.setMinValue(minCalendar.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxCalendar.get(Calendar.YEAR));
        yearPicker.setValue(maxCalendar.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(false);
        monthPicker.setDisplayedValues(null);
        monthPicker.setWrapSelectorWheel(false);
        updateMonthRange(maxCalendar.get(Calendar.MONTH));
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonthRange(monthPicker.getValue());
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onText(String.format(Locale.ENGLISH, "%02d/%d",
                                    monthPicker.getValue() + 1, yearPicker.getValue()));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Limits the months to the ones allowed in the chosen year and keeps the previous month when
     * it is still allowed. Months are held zero-based.
     */
    private void updateMonthRange(int preferredMonth) {
        int year = yearPicker.getValue();
        int first = year == minCalendar.get(Calendar.YEAR) ? minCalendar.get(Calendar.MONTH) : 0;
        int last = year == maxCalendar.get(Calendar.YEAR) ? maxCalendar.get(Calendar.MONTH) : 11;
        // The displayed values must be cleared before the range changes, and must then match it.
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(first);
        monthPicker.setMaxValue(last);
        String[] labels = new String[last - first + 1];
        System.arraycopy(MONTHS, first, labels, 0, labels.length);
        monthPicker.setDisplayedValues(labels);
        monthPicker.setValue(Math.max(first, Math.min(last, preferredMonth)));
    }
}
