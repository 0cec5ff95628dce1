/*
 * Binds policy renewal detail rows showing the policy number, customer name, renewal date, renewal
 * premium and sum insured, each row with three buttons. Renew passes the whole NotificationDetail
 * to the renew listener, and send email passes it to the email listener. Download passes only the
 * policy number string to the download listener. The three listeners are set separately and called
 * without null checks, so each must be set before its button can be tapped. Items are appended
 * through addItems.
 */
package com.valnodor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.R;
import com.valnodor.listener.DetailSelectionListener;
import com.valnodor.listener.NotificationDetailListener;
import com.valnodor.listener.StringMessageListener;
import com.valnodor.model.NotificationDetail;

import java.util.ArrayList;
import java.util.List;

public class NotificationDetailAdapter extends RecyclerView.Adapter {
	private List<NotificationDetail> items = new ArrayList<>();
	private NotificationDetailListener renewListener;
	private StringMessageListener downloadListener;
	private DetailSelectionListener emailListener;

	/**
	 * Appends instead of replacing, so calling it twice with the same list shows each entry twice.
	 */
	public void addItems(List<NotificationDetail> list){
		items.addAll(list);
		notifyDataSetChanged();
	}

	public void setEmailListener(DetailSelectionListener listener) {
		this.emailListener = listener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof NotificationDetailViewHolder) {
			NotificationDetailViewHolder detailViewHolder = (NotificationDetailViewHolder) holder;
			detailViewHolder.policyNumView.setText(items.get(position).getPolicyNum());
			detailViewHolder.customerNameView.setText(items.get(position).getCustomerName());
			detailViewHolder.renewalDateView.setText(items.get(position).getRenewalDate());
			detailViewHolder.renewalPremiumView.setText(items.get(position).getRenewalPremium());
			detailViewHolder.sumInsuredView.setText(items.get(position).getSumInsured());
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		View view = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.row_notification_detail_layout, viewGroup, false);
		return new NotificationDetailViewHolder(view);
	}


	class NotificationDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView policyNumView;
		TextView customerNameView;
		TextView renewalDateView;
		TextView renewalPremiumView;
		TextView sumInsuredView;

		private NotificationDetailViewHolder(View view) {
			super(view);
			policyNumView = (TextView) view.findViewById(R.id.txt_policy_num);
			customerNameView = (TextView) view.findViewById(R.id.txt_customer_name);
			renewalDateView = (TextView) view.findViewById(R.id.txt_renewal_date);
			renewalPremiumView = (TextView) view.findViewById(R.id.txt_renewal_premium);
			sumInsuredView = (TextView) view.findViewById(R.id.txt_sum_insured);
			// All three buttons share this holder as their click listener, and onClick tells them
			// apart by view id.
			view.findViewById(R.id.btn_renew_now).setOnClickListener(this);
			view.findViewById(R.id.btn_download_pdf).setOnClickListener(this);
			view.findViewById(R.id.btn_send_email).setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.btn_renew_now:
					// getAdapterPosition gives the row's current index in items at the time of the
					// tap, not the position it was bound at.
					renewListener.onNotificationDetail(items.get(getAdapterPosition()));
					break;
				case R.id.btn_download_pdf:
					downloadListener.onMessage(items.get(getAdapterPosition()).getPolicyNum());
					break;
				case R.id.btn_send_email:
					emailListener.onDetailSelected(items.get(getAdapterPosition()));
					break;
				// No other ids are registered with this listener, so the default case does
				// nothing.
				default:
					break;
			}
		}
	}

	public void setRenewListener(NotificationDetailListener listener) {
		renewListener = listener;
	}

	public void setDownloadListener(StringMessageListener listener) {
		this.downloadListener = listener;
	}
}
