/*
 * Shows notification rows in a list view, each a single label with an icon on its right side. When
 * an item has no message, a text is built from its numeric type and the related id. Type 1 gives a
 * customer birthday, types 2 and 3 a policy update, and type 4 a product update. Type 1 rows get
 * the mail icon and every other type gets the arrow.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnodor.R;
import com.valnodor.model.NotifcationDetailModel;

import java.util.ArrayList;

public class NotificationListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, so changes to the caller's list appear after notifyDataSetChanged.
	 */
	private ArrayList<NotifcationDetailModel> items;

	public NotificationListAdapter(Context ctx,
			ArrayList<NotifcationDetailModel> list) {
		context = ctx;
		items = list;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public NotifcationDetailModel getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView,
			ViewGroup viewGroup) {
		ListViewHolder listViewHolder;
		if (convertView == null) {
			listViewHolder = new ListViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated and its label is looked up once; recycled rows reuse the
			// holder from their tag.
			convertView = inflater.inflate(R.layout.list_item, null);
			listViewHolder.messageView = (TextView) convertView
					.findViewById(R.id.lblListItem);
			convertView.setTag(listViewHolder);
		} else {
			listViewHolder = (ListViewHolder) convertView.getTag();
		}
		NotifcationDetailModel user = getItem(pos);
		String message = user.getMessage();

		// getType must be a decimal integer string; anything else makes parseInt throw
		// NumberFormatException before the row is filled.
		int id = Integer.parseInt(user.getType());
		if (TextUtils.isEmpty(message)) {
			// For example, type "4" with product id "P9" gives "Product P9 has been updated".
			// Types outside 1 to 4 keep the empty or null message.
			switch (id) {
			case 1:
				String customerId = user.getCustomer_id();
				message = customerId + " birthday is today";
				break;
			case 2:
				String policyId = user.getPolicy_id();
				message = "Policy " + policyId + " has been updated";
				break;
			case 3:
				String policyID = user.getPolicy_id();
				message = "Policy " + policyID + " has been updated";
				break;
			case 4:
				String productID = user.getProduct_id();
				message = "Product " + productID + " has been updated";
				break;
			default:
				break;
			}
		}
		listViewHolder.messageView.setText(message);
		int resourceID;
		if (id == 1) {
			resourceID = R.drawable.commission_status_mail_icon;
		} else {
			resourceID = R.drawable.arrow_icon;
		}
		// The arguments are left, top, right and bottom, so the icon is drawn to the right of the
		// text.
		listViewHolder.messageView.setCompoundDrawablesWithIntrinsicBounds(
				0, 0, resourceID, 0);
		return convertView;
	}

	class ListViewHolder {
		TextView messageView;
	}
}
