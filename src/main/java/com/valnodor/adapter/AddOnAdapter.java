/*
 * RecyclerView adapter that shows each string of the given list in an editable field, one row per
 * item, using the item_add_on layout.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.R;

import java.util.List;

public class AddOnAdapter extends RecyclerView.Adapter<AddOnAdapter.AddOnViewHolder> {

    private List<String> items;

    public AddOnAdapter(List<String> items) {
        // The list is held by reference, so changes to it show only after the adapter is notified.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AddOnViewHolder holder, final int position) {
        // Recycled holders are rewritten on every bind, and text typed into the field is not
        // copied back into items.
        holder.superPremiumInput.setText(items.get(position));
    }

    @Override
    public AddOnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with attachToRoot false gives the row the parent's layout params while leaving
        // the attaching to the RecyclerView.
        View row = inflater.inflate(R.layout.item_add_on, parent, false);
        AddOnAdapter.AddOnViewHolder holder = new AddOnAdapter.AddOnViewHolder(row);
        return holder;
    }

    public static class AddOnViewHolder extends RecyclerView.ViewHolder {
        public EditText superPremiumInput;

        public AddOnViewHolder(View row) {
            super(row);
            superPremiumInput = (EditText) row.findViewById(R.id.txvSuperPremium);
        }
    }
}
