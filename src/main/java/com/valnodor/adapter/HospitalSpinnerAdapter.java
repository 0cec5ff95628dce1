/*
 * Spinner adapter whose rows each wrap an object that may be a hospital, a city, a state or a
 * plain string. buildView picks the name to show from whichever of these it is. The closed spinner
 * and its drop-down both use buildView, so they look the same. The adapter reads its own items
 * reference, which setItems can swap for another list.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnodor.R;
import com.valnodor.model.CityDetailModel;
import com.valnodor.model.HospitalDetailModel;
import com.valnodor.model.HospitalSpinnerItem;
import com.valnodor.model.StateDetailModel;

import java.util.List;

public class HospitalSpinnerAdapter extends ArrayAdapter<HospitalSpinnerItem> {

	private List<HospitalSpinnerItem> items;
	private Context context;

	public HospitalSpinnerAdapter(Context context, int textViewResourceId, List<HospitalSpinnerItem> items) {
		super(context, textViewResourceId, items);
		this.context = context;
		this.items = items;
	}

	public View buildView(int position, View view, ViewGroup parent) {
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.spinner_layout_grey, null, false);
		}
		// Any other type, including null, leaves the label as the empty string.
		Object obj = items.get(position).getItem();
		String strName = "";
		if(obj instanceof HospitalDetailModel){
			strName = ((HospitalDetailModel) obj).getName();
		}
		else if(obj instanceof CityDetailModel){
			strName = ((CityDetailModel) obj).getName();
		}
		else if(obj instanceof StateDetailModel){
			strName = ((StateDetailModel) obj).getName();
		}
		else if(obj instanceof String) {
			strName = (String) obj;
		}
		TextView txvname = (TextView) view.findViewById(R.id.txv_nlpr);
		txvname.setText(strName);

		return view;
	}

	@Override
	public HospitalSpinnerItem getItem(int index) {
		return items.get(index);
	}

	/**
	 * Changes only the list read by getCount, getItem and buildView. The list given to
	 * ArrayAdapter stays as it was, and no notify call is made here.
	 */
	public void setItems(List<HospitalSpinnerItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup parent) {
		return buildView(position, view, parent);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		return buildView(position, view, parent);
	}
}
