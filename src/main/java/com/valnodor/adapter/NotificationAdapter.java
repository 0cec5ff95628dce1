/*
 * Binds notification rows that show the message, creation time and type, and picks a background to
 * mark some rows. "Renewal Pending" rows are marked when isToday is true, and "Followup Meeting"
 * rows when the read status is "0"; all others get the unselected background. The colors and
 * background live in fields shared by every bind, so each bind sets them before applyStyle uses
 * them. A tap on a row's holder layout sends that row's notification to the NotificationListener.
 * New items are appended through addNotifications.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.R;
import com.valnodor.listener.NotificationListener;
import com.valnodor.model.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {
	private List<Notification> notifications = new ArrayList<>();
	private NotificationListener listener;
	private Context context;
	private int primaryColor;
	private int secondaryColor;
	private int background;

	/**
	 * Colors are read through Context.getColor on API 23 and up, and through the older
	 * Resources.getColor below that.
	 */
	public NotificationAdapter(Context context) {
		this.context = context;
		if(Build.VERSION.SDK_INT >= 23){
			primaryColor = context.getColor(R.color.notif_text_color);
			secondaryColor = this.context.getColor(R.color.rel_text_grey);
		} else {
			primaryColor = context.getResources().getColor(R.color.notif_text_color);
			secondaryColor = this.context.getResources().getColor(R.color.rel_text_grey);
		}
		background = R.drawable.bg_notification_un_selected;
	}

	/**
	 * background is a drawable resource id, which is turned into a Drawable here through
	 * ContextCompat.
	 */
	private void applyStyle(TextView title, TextView time, TextView type, RelativeLayout layout, int titleColor, int subColor, int background) {
		title.setTextColor(titleColor);
		time.setTextColor(subColor);
		type.setTextColor(subColor);
		layout.setBackground(ContextCompat.getDrawable(context, background));
	}

	@Override
	public int getItemCount() {
		return notifications.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof NotificationViewHolder) {
			NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
			notificationViewHolder.titleView.setText(notifications.get(position).getMessage());
			notificationViewHolder.timeView.setText(notifications.get(position).getCreated());
			notificationViewHolder.typeView.setText(notifications.get(position).getType());
			// getType() must not be null for any bound item. Types other than the two handled here
			// get the unselected background.
			if(notifications.get(position).getType().equalsIgnoreCase("Renewal Pending")) {
				// Each branch reloads the two colors from the same two resources, so only the
				// background differs between marked and unmarked rows.
				if(notifications.get(position).isToday()){
					if(Build.VERSION.SDK_INT < 23){
						primaryColor = context.getResources().getColor(R.color.notif_text_color);
						secondaryColor = context.getResources().getColor(R.color.rel_text_grey);
					} else {
						primaryColor = context.getColor(R.color.notif_text_color);
						secondaryColor = context.getColor(R.color.rel_text_grey);
					}
					background = R.drawable.bg_notification_selected;
				} else {
					if(Build.VERSION.SDK_INT >= 23){
						primaryColor = context.getColor(R.color.notif_text_color);
						secondaryColor = context.getColor(R.color.rel_text_grey);
					} else {
						primaryColor = context.getResources().getColor(R.color.notif_text_color);
						secondaryColor = context.getResources().getColor(R.color.rel_text_grey);
					}
					background = R.drawable.bg_notification_un_selected;
				}
			} else if(notifications.get(position).getType().equalsIgnoreCase("Followup Meeting")) {
				// getReadStatus must be non-null for these items. Only the string "0", compared
				// ignoring case, marks the row.
				if(notifications.get(position).getReadStatus().equalsIgnoreCase("0")){
					if(Build.VERSION.SDK_INT < 23){
						primaryColor = context.getResources().getColor(R.color.notif_text_color);
						secondaryColor = context.getResources().getColor(R.color.rel_text_grey);
					} else {
						primaryColor = context.getColor(R.color.notif_text_color);
						secondaryColor = context.getColor(R.color.rel_text_grey);
					}
					background = R.drawable.bg_notification_selected;
				} else {
					if(Build.VERSION.SDK_INT >= 23){
						primaryColor = context.getColor(R.color.notif_text_color);
						secondaryColor = context.getColor(R.color.rel_text_grey);
					} else {
						primaryColor = context.getResources().getColor(R.color.notif_text_color);
						secondaryColor = context.getResources().getColor(R.color.rel_text_grey);
					}
					background = R.drawable.bg_notification_un_selected;
				}
			} else {
				// The colors stay as the last bind set them, and every path in this class sets
				// them from the same two resources.
				background = R.drawable.bg_notification_un_selected;
			}
			applyStyle(
					notificationViewHolder.titleView,
					notificationViewHolder.timeView,
					notificationViewHolder.typeView,
					notificationViewHolder.holderLayout,
					primaryColor,
					secondaryColor,
					background);

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.row_notification_layout, viewGroup, false);
		return new NotificationViewHolder(view);
	}

	public void setListener(NotificationListener listener) {
		this.listener = listener;
	}

	/**
	 * Appends to the existing list instead of replacing it, then redraws all rows.
	 */
	public void addNotifications(List<Notification> list){
		notifications.addAll(list);
		notifyDataSetChanged();
	}

	class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView titleView;
		TextView timeView;
		TextView typeView;
		RelativeLayout holderLayout;

		private NotificationViewHolder(View view) {
			super(view);
			titleView = (TextView) view.findViewById(R.id.txt_notification_title);
			timeView = (TextView) view.findViewById(R.id.txt_notification_time);
			typeView = (TextView) view.findViewById(R.id.txt_notification_type);
			holderLayout = (RelativeLayout) view.findViewById(R.id.notification_holder);
			// Only the holder layout gets this click listener, so the id check in onClick matches
			// it.
			view.findViewById(R.id.notification_holder).setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if(view.getId() == R.id.notification_holder) {
				// setListener must have been called before a row is tapped.
				listener.onNotification(notifications.get(getAdapterPosition()));
			}
		}
	}
}
