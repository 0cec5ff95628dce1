/*
 * Builds the navigation drawer from the MenuEnum constants, one row per constant with its text
 * value and an icon taken from menuIcons at the same position. A tap passes the position and text
 * to MainActivity.navigateToMenu, so the context must be a MainActivity. Creating the adapter also
 * writes an empty string under the "Agent_Cat_Type" preference key.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.util.MenuEnum;

import storage.PrefsHelper;

public class DrawerMenuAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;


    /**
     * Indexed by row position, so it must list icons in MenuEnum order with at least one entry per
     * constant; a shorter array makes getView throw.
     */
    private int[] menuIcons = {R.drawable.menu_business_summary, R.drawable.menu_commission_status,
            R.drawable.menu_quotation, R.drawable.menu_quotation, R.drawable.menu_renewal,
            R.drawable.menu_proposal, R.drawable.menu_proposal, R.drawable.menu_proposal,
            R.drawable.menu_claim_genie, R.drawable.menu_proposal, R.drawable.menu_business_summary,
            R.drawable.menu_notification, R.drawable.menu_business_summary,
            R.drawable.menu_profile, R.drawable.menu_proposal,
            R.drawable.menu_proposal, R.drawable.menu_proposal,
            R.drawable.menu_proposal, R.drawable.menu_proposal, R.drawable.menu_logout};

    public DrawerMenuAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        new PrefsHelper(this.context, this.context.getResources().getString(R.string.app_name)).putString("Agent_Cat_Type", "");
    }

    @Override
    public String getItem(int position) {
        // values() returns the constants in declaration order, so position 0 is the first
        // constant.
        return MenuEnum.values()[position].getValue();
    }

    @Override
    public int getCount() {
        return MenuEnum.values().length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused without a holder, so the text view and the clickable parent are looked
        // up again on each bind.
        View view = convertView;

        if (view == null) {
            view = inflater.inflate(R.layout.row_drawer_option_layout, parent, false);
        }
        TextView menuItem = (TextView) view.findViewById(R.id.menuItem);
        menuItem.setText(getItem(position));
        Drawable img = context.getResources().getDrawable(menuIcons[position]);
        menuItem.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        // Only the row at position 3 is bold; the style is set on every row so that a recycled
        // bold row is reset.
        menuItem.setTypeface(null, (position == 3) ? Typeface.BOLD : Typeface.NORMAL);

        View parentlly = view.findViewById(R.id.parentlly);
        parentlly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((MainActivity) context).navigateToMenu(position, getItem(position));
            }
        });
        return view;
    }

}
