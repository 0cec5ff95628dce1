/*
 * Shows commission due report entries, one row per CommissionReportModel, with a date and six text
 * fields copied straight from the model. setItems swaps in the list, and getView inflates or
 * reuses a row with its ViewHolder before filling it. The date arrives as a string of seconds
 * since the Unix epoch and is parsed and formatted on every bind.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnodor.R;
import com.valnodor.model.CommissionReportModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CommissionDueAdapter extends BaseAdapter {

    private ArrayList<CommissionReportModel> items = new ArrayList<CommissionReportModel>();
    private LayoutInflater inflater = null;
    private Context context;

    public CommissionDueAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CommissionReportModel getItem(int i) {
        return items.get(i);
    }

    /**
     * Keeps the given list as is; the rows change only once the list view is told to refresh.
     */
    public void setItems(ArrayList<CommissionReportModel> items) {
        this.items = items;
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
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The inflater is fetched only when a new row is needed; recycled rows get their views
            // through the holder instead.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_commission_due_report, null);
            holder = new ViewHolder();
            holder.dateView = (TextView) convertView.findViewById(R.id.txvDueCommissionDate);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.txvTxnDescription);
            holder.policyNumberView = (TextView) convertView.findViewById(R.id.txvPolicyNumber);
            holder.premiumView = (TextView) convertView.findViewById(R.id.txvPremium);
            holder.payableView = (TextView) convertView.findViewById(R.id.txvCommissionPayable);
            holder.paidView = (TextView) convertView.findViewById(R.id.txvCommissionPaid);
            holder.balanceView = (TextView) convertView.findViewById(R.id.txvBalance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The stored date must be a decimal number of seconds: a string such as "90" parses to 90
        // and becomes 90000 milliseconds below, while a non-numeric or null string makes
        // Long.valueOf throw and the row fails to draw.
        long unixSeconds = Long.valueOf(getItem(i).getCOMMISSIONDUEPAIDDATE());
        Date date = new Date(unixSeconds * 1000L); // *1000 is to convert seconds to milliseconds
        // A new formatter is built for each row and gives a two-digit day, a short month name and
        // a four-digit year; the fixed US locale keeps month names in English whatever the device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US); // the format of your date
        String formattedDate = sdf.format(date);
        holder.dateView.setText(formattedDate);
        holder.descriptionView.setText(getItem(i).getTXNDESCRIPTION());
        holder.policyNumberView.setText(getItem(i).getPOLICYNOPAYMENTREFNO());
        holder.premiumView.setText(getItem(i).getPREMIUM());
        holder.payableView.setText(getItem(i).getCOMMISSIONPAYBLE());
        holder.paidView.setText(getItem(i).getPAYMENTAMOUNTTDS());
        holder.balanceView.setText(getItem(i).getBALANCE());
        return convertView;
    }

    private class ViewHolder {
        TextView dateView;
        TextView descriptionView;
        TextView policyNumberView;
        TextView premiumView;
        TextView payableView;
        TextView paidView;
        TextView balanceView;
    }
}
