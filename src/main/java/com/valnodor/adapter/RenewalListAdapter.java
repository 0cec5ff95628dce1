/*
 * ListView adapter for renewal rows. Each RenewalDetailModel shows its customer name and policy
 * number, plus either a red label with a days-left or overdue warning when its grace-day
 * difference is -15 or more, or a green label otherwise. The name field's line count comes from
 * its measured width. Two buttons hand the row's data to listeners that the caller sets through
 * setDownloadListener and setMailListener. Rows reuse their views via a holder in the view's tag,
 * and setItems swaps the list without notifying the view.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnodor.R;
import com.valnodor.listener.DetailSelectionListener;
import com.valnodor.listener.StringMessageListener;
import com.valnodor.model.NotificationDetail;
import com.valnodor.model.RenewalDetailModel;

import java.util.ArrayList;

public class RenewalListAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private ArrayList<RenewalDetailModel> items = new ArrayList<RenewalDetailModel>();
    private Context context;
    /**
     * Set by setDownloadListener and called with the row's policy number when its download button
     * is tapped.
     */
    private StringMessageListener mailSender;
    /**
     * Set by setMailListener and given a NotificationDetail built from the row when its mail
     * button is tapped.
     */
    private DetailSelectionListener mailListener;

    public RenewalListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RenewalDetailModel getItem(int i) {
        return items.get(i);
    }

    public void setItems(ArrayList<RenewalDetailModel> items) {
        this.items = items;
    }

    public void setDownloadListener(StringMessageListener downloadListener) {
        this.mailSender = downloadListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View vi = view;
        RenewalViewHolder holder = null;
        // Inflation and view lookups run only for new rows; a recycled row gets its views from the
        // tag.
        if (vi == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.row_renewal_item_layout, null);
            holder = new RenewalViewHolder();

            holder.customerName = (TextView) vi.findViewById(R.id.txvCustomerName);
            holder.policyNo = (TextView) vi.findViewById(R.id.txvPolicyNo);
            holder.redLabel = (TextView) vi.findViewById(R.id.txvRed);
            holder.greenLabel = (TextView) vi.findViewById(R.id.txvGreen);
            holder.warning = (TextView) vi.findViewById(R.id.txvWarning);
            holder.rightArrow = (TextView) vi
                    .findViewById(R.id.imgRightArrow);
            holder.sendMailButton = (ImageView) vi.findViewById(R.id.imgSendMail);
            holder.downloadPdfButton = (ImageView) vi.findViewById(R.id.imgDownloadPdf);

            vi.setTag(holder);
        } else {
            holder = (RenewalViewHolder) vi.getTag();
        }

        // Name and number are rewritten on every bind, replacing whatever a recycled row showed.
        holder.customerName.setText(getItem(position).getCustomerName());
        holder.policyNo.setText("" + getItem(position).getPolicyNumber());

        holder.rightArrow.setVisibility(View.INVISIBLE);

        int daysDiff = getItem(position).getGraceDayDiff();
        // A diff of -15 shows red with a warning, while a diff of -16 or lower shows green only.
        if (daysDiff >= -15)
        {
            holder.redLabel.setVisibility(View.VISIBLE);
            holder.greenLabel.setVisibility(View.GONE);
            holder.warning.setVisibility(View.VISIBLE);
            // Counts are shifted by one: a diff of -3 reads "4 days left", a diff of 2 reads "3
            // days overdue". A diff of 0 clears the text.
            if (daysDiff < 0) {
                holder.warning.setText("" + (-(daysDiff - 1)) + " days left");
            } else if (daysDiff > 0) {
                holder.warning
                        .setText("" + (daysDiff + 1) + " days overdue");
            } else {
                holder.warning.setText("");
            }
        } else {
            // Green rows show no warning, so any text a recycled row left in it stays hidden.
            holder.greenLabel.setVisibility(View.VISIBLE);
            holder.redLabel.setVisibility(View.GONE);
            holder.warning.setVisibility(View.GONE);
        }

        // Measuring at the list's width less the row's padding gives the width the name has.
        holder.customerName.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, viewGroup.getWidth() - vi.getPaddingLeft() - vi.getPaddingRight()), View.MeasureSpec.EXACTLY), 0);
        int widthCompText = holder.customerName.getMeasuredWidth();

        // Integer division plus one: 450px of text over a 200px width gives 2, so 3 lines are set.
        // Before the list has a width, one line is set.
        int requiredLineCount = widthCompText == 0 ? 0 : (int) holder.customerName.getPaint().measureText(getItem(position).getCustomerName())
                / widthCompText;
        holder.customerName.setLines(requiredLineCount + 1);

        // Listeners are replaced on every bind, so a recycled row never fires for its old item.
        // getItem(position) is read at tap time, from whatever list items holds then.
        holder.sendMailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners must be set before their button is tapped, because neither is
                // checked for null.
                mailListener.onDetailSelected(toNotificationDetail(getItem(position)));
            }
        });

        holder.downloadPdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mailSender.onMessage(getItem(position).getPolicyNumber());
            }
        });

        return vi;
    }

    private NotificationDetail toNotificationDetail(RenewalDetailModel model)
    {
        NotificationDetail notificationDetail = new NotificationDetail();
        notificationDetail.setCustomerName(model.getCustomerName());
        notificationDetail.setEmail(model.getEmailAddress());
        notificationDetail.setPlan(model.getPlan());
        notificationDetail.setPolicyNum(model.getPolicyNumber());
        notificationDetail.setRenewalDate(model.getRenewalDate());
        notificationDetail.setRenewalPremium(model.getRenewalPremium());
        notificationDetail.setSumInsured(model.getSumInsured());
        notificationDetail.setContactNum(model.getContactNum());
        return notificationDetail;
    }

    public void setMailListener(DetailSelectionListener detailSelectionListener) {
        this.mailListener = detailSelectionListener;
    }

    private class RenewalViewHolder {
        TextView customerName, policyNo, redLabel, greenLabel, warning, rightArrow;
        ImageView sendMailButton, downloadPdfButton;
    }
}
