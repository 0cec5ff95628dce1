/*
 * Shows a dialog for choosing a commission filter: paid or unpaid, and for paid a month and a
 * year. The filter passed to the constructor preselects the radios and spinners, and the year list
 * runs from the stored joining date to the current year. On Go, onClick turns the controls back
 * into three strings, hands them to the callback and falls through to dismiss, which the close
 * icon also reaches directly.
 */
package com.valnodor.ui.dialogue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.utils.StringUtils;
import com.valnodor.R;

import callback.TripleStringCallback;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FilterDialogueFragment extends DialogFragment implements View.OnClickListener {
	
	private int currentYear;
	private RadioButton paidRadio, unpaidRadio;
	/**
	 * These hold the incoming filter for preselection, then the values sent to the callback; year
	 * gets a "20" prefix in onCreateView before matching.
	 */
	private String month, year;
	
	private TripleStringCallback callback;
	/**
	 * Defaults to PAID; onCreateView checks the unpaid radio for any non-empty value other than
	 * PAID, ignoring case.
	 */
	private String paymentType = "PAID";
	private Spinner monthSpinner, yearSpinner;
	private ArrayList<String> yearOptions = new ArrayList<String>();
	private Context context;
	/**
	 * Positions 0 and 1 are placeholders that onClick encodes as an empty string and "ALL"; real
	 * months start at position 2 and are matched and returned by their first three letters.
	 */
	private String[] monthNames = {"Select Month", "Show All", "January", "February", "March", "April", "May", "June", "July",
			"August", "September", "October", "November", "December"};
	private int startYear = 2012;


	public FilterDialogueFragment () {
		
	}
	
	
	public FilterDialogueFragment (TripleStringCallback callback,
			String paymentType, String month, String year) {
		super();
		this.callback = callback;
		this.month = month;
		this.year = year;
		this.paymentType = paymentType;
	}

	@Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	// Kept for the preferences lookup in onCreateView, which runs after attachment.
    	context = activity;
    }
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnGo:			
			
			if(paidRadio.isChecked()) {
				AnalyticsHelper.sendErrorEvent((BaseActivity)getActivity(), "UI",
						"Click", "Commission_Filter_Paid");
				
				paymentType = "PAID";
				
			} else {
				AnalyticsHelper.sendErrorEvent((BaseActivity)getActivity(), "UI",
						"Click", "Commission_Filter_Unpaid");
				paymentType = "UNPAID";
			}
			
			// Position 0 gives an empty month, position 1 gives "ALL", any other gives three
			// letters, so March at position 4 yields "Mar".
			if(monthSpinner.getSelectedItemPosition() == 0)
				month = "";
			else month = monthSpinner.getSelectedItemPosition() == 1 ? "ALL" : monthSpinner.getSelectedItem().toString().substring(0, 3);
			
			// Year uses the same scheme, with "ALLYEAR" for Show All and the full four-digit text
			// otherwise.
			if(yearSpinner.getSelectedItemPosition() == 0)
				year = "";
			else year = yearSpinner.getSelectedItemPosition() == 1 ? "ALLYEAR" : yearSpinner.getSelectedItem().toString();
			
			// The no-argument constructor sets no callback, so the dialog then just closes.
			if(callback != null)
				callback.onTriple(paymentType, month, year);
			// falls through: applying the filter also closes the dialog
		case R.id.imgCross:
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view  = inflater.inflate(R.layout.commission_filter_layout, container, false);
		
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		view.findViewById(R.id.imgCross).setOnClickListener(this);
		
		Button btn = (Button) view.findViewById(R.id.btnGo);
		btn.setTransformationMethod(null);
		btn.setOnClickListener(this);
		paidRadio = (RadioButton) view.findViewById(R.id.rdbPaid);
		unpaidRadio = (RadioButton) view.findViewById(R.id.rdbUnpaid);
		

		PrefsHelper prefsHelper = new PrefsHelper(context.getApplicationContext(), getString(R.string.app_name));
		// The default "0" has no slashes, so split gives one part and startYear stays 2012.
		String joinDate = prefsHelper.getString("user_joining_date", "0");

		// joining date is stored as dd/MM/yyyy; the year is the first selectable one
		String[] dates = joinDate.split("/");
		if (dates != null && dates.length >= 3) {
			String strYear = dates[2];
			try {
				if (!TextUtils.isEmpty(strYear))
					startYear = Integer.parseInt(strYear);
			} catch (Exception e) {
				startYear = 2012;
			}

		}

		// The list is a field that outlives the view, so it is cleared to avoid repeated entries
		// when the view is rebuilt.
		yearOptions.clear();
		yearOptions.add("Select Year");
		yearOptions.add("Show All");

		Calendar calendar   = Calendar.getInstance();

		SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy");
		String strCurrent = simpleDateformat.format(calendar.getTime());
		currentYear = Integer.parseInt(strCurrent);

		// Adds each year from startYear to the current year inclusive: a start three years back
		// gives the two placeholders plus four years, and a start after the current year adds
		// none.
		for (int count = startYear; count <= currentYear; count++) {
			yearOptions.add(count + "");
		}
		
		monthSpinner = (Spinner) view.findViewById(R.id.spnrMonth);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_layout_dialog, monthNames);
		monthSpinner.setAdapter(adapter);
		monthSpinner.setSelection(0);
		int count = 0;
		for (String month : monthNames) {
			// The placeholders abbreviate to "Sel" and "Sho", so only a month code, or "ALL" at
			// position 1, moves the selection; a null or unmatched month leaves position 0.
			if(month.substring(0, 3).equalsIgnoreCase(this.month) || (count == 1 && "ALL".equalsIgnoreCase(this.month))) {
				monthSpinner.setSelection(count);
				break;
			}
			count ++;
		}
		
		yearSpinner = (Spinner) view.findViewById(R.id.spnrYear);
		ArrayAdapter<String> adapterYear = new ArrayAdapter<String>(getActivity(), R.layout.spinner_layout_dialog, yearOptions);
		yearSpinner.setAdapter(adapterYear);
		yearSpinner.setSelection(0);
		count = 0;
		// The incoming year is treated as a two-digit suffix, so "16" is matched as "2016" and
		// "ALLYEAR" becomes "20ALLYEAR", which selects Show All below; a null year becomes
		// "20null" and matches nothing.
		year = "20"+year;
		for (String yearold : yearOptions) {
			if(yearold.equalsIgnoreCase(year) || (count == 1 && "20ALLYEAR".equalsIgnoreCase(year))) {
				yearSpinner.setSelection(count);
				break;
			}
			count ++;
		}
		
		// An empty payment type leaves the radios as the layout sets them; unpaid also hides the
		// spinners, though onClick still reads their positions.
		if(!StringUtils.isEmpty(paymentType)) {
			if(paymentType.equalsIgnoreCase("PAID"))
				paidRadio.setChecked(true);
			else {
				unpaidRadio.setChecked(true);
				monthSpinner.setVisibility(View.GONE);
				yearSpinner.setVisibility(View.GONE);
			}
		}
		
		RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.lyrRadio);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.rdbPaid) {
					monthSpinner.setVisibility(View.VISIBLE);
					yearSpinner.setVisibility(View.VISIBLE);
				} else {
					monthSpinner.setVisibility(View.GONE);
					yearSpinner.setVisibility(View.GONE);
				}
				
			}
		});
		
		return view;
	}

}
