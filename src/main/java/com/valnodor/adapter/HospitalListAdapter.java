/*
 * Shows a list of places as rows with a name, a combined address line, a call button and a
 * direction button. The caller supplies the rows through setHospitals and receives direction taps
 * through the StringPairListener, which is passed the item's latitude and longitude. Call taps go
 * straight to PhoneDialer with the item's phone number. Rows are recycled through a view holder
 * kept in each row's tag.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnodor.R;
import com.valnodor.listener.StringPairListener;
import com.valnodor.model.HospitalDetailModel;
import com.valnodor.util.PhoneDialer;

import java.util.ArrayList;

public class HospitalListAdapter extends BaseAdapter
{
	private StringPairListener listener;
	private LayoutInflater inflater = null;
	private Context context;
	/**
	 * Starts empty, so getCount is 0 until setHospitals is called.
	 */
	private ArrayList<HospitalDetailModel> hospitals= new ArrayList<>();

	public HospitalListAdapter(Context context, StringPairListener listener) {
		this.context=context;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return hospitals.size();
	}

	@Override
	public HospitalDetailModel getItem(int i) {
		return hospitals.get(i);
	}

	/**
	 * Replaces the list by reference and does not call notifyDataSetChanged itself.
	 */
	public void setHospitals(ArrayList<HospitalDetailModel> hospitals) {
		this.hospitals = hospitals;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		HospitalViewHolder holder;
		// A new row is inflated and its child views are looked up once; a recycled row reuses the
		// holder saved in its tag.
		if(view == null) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.hospital_list_item, null);
			holder = new HospitalViewHolder();
			holder.nameView = (TextView) view.findViewById(R.id.txvHospitalName);
			holder.addressView = (TextView) view.findViewById(R.id.txvAddressValue);
			holder.callButton = (ImageView) view.findViewById(R.id.imvCall);
			holder.directionButton = (ImageView) view.findViewById(R.id.imvDir);
			view.setTag(holder);
		}else{
			holder = (HospitalViewHolder)view.getTag();
		}

		holder.nameView.setText(getItem(position).getName());
		// Address, address2 and postal code are joined with single spaces, and empty parts are
		// skipped: "12 Main St", "" and "560001" give "12 Main St 560001".
		String address = getItem(position).getAddress();
		String temp = getItem(position).getAddress2();
		if(!TextUtils.isEmpty(temp)) {
			address += " " + temp;
		}
		temp = getItem(position).getPostal_code();
		if(!TextUtils.isEmpty(temp)){
			address += " " + temp;
		}
		holder.addressView.setText(address);
		if(getItem(position).isHospital())// Checking that list item is a Hospital type
			holder.directionButton.setVisibility(View.GONE);
		else
			holder.directionButton.setVisibility(View.VISIBLE);

		// Both click listeners are set again on every bind, so a recycled row acts on the item at
		// its current position.
		holder.directionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onStringPair(getItem(position).getLat(), getItem(position).getLng());
			}
		});
		holder.callButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null phone makes the tap do nothing, but an empty string is still passed to
				// the dialer.
				if (getItem(position).getPhone() != null) {
					String phone = getItem(position).getPhone();
					PhoneDialer.dialNumber(context, phone);
				}
			}
		});

		return view;
	}

	private class HospitalViewHolder{
		TextView nameView;
		TextView addressView;
		ImageView callButton;
		ImageView directionButton;
	}
}
