/*
 * String spinner adapter with its own filtering. items is the list that getCount, getItem and
 * getView show. After the first filter run, sourceItems holds the full list, and each run copies
 * the matches from it into a new items list. From then on, add and remove change only sourceItems,
 * so their effect reaches items after the next filter run.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.valnodor.R;

import java.util.ArrayList;
import java.util.List;

public class StringSpinnerAdapter extends ArrayAdapter<String> {

	private List<String> items = new ArrayList<String>();
	private List<String> sourceItems;
	private final LayoutInflater inflater;

	/**
	 * The list passed here becomes this class's items list, which getCount, getItem and
	 * getPosition read.
	 */
	public StringSpinnerAdapter(Context context, int textViewResourceId, List<String> items) {
		super(context, textViewResourceId, items);
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void clear() {
		// Clears both lists where present; ArrayAdapter's own clear is not called.
		if (items != null && items.size() > 0)
			items.clear();
		if (sourceItems != null)
			sourceItems.clear();
	}

	@Override
	public void add(String item) {
		// Before any filtering, items is the full list and is changed directly.
		if (sourceItems == null)
			items.add(item);
		else
			sourceItems.add(item);
	}

	@Override
	public String getItem(int index) {
		return items.get(index);
	}

	@Override
	public int getPosition(String item) {
		return items.indexOf(item);
	}

	@Override
	public void remove(String object) {
		if (sourceItems == null)
			items.remove(object);
		else
			sourceItems.remove(object);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public android.widget.Filter getFilter() {
		Filter filter = new Filter() {
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results)
			{
				// results.values is always a new ArrayList built in performFiltering, so items no
				// longer shares the list given to the constructor.
				items = (List<String>) results.values;
				// An empty result invalidates the data set instead of only reporting a change.
				if (results.count > 0)
					notifyDataSetChanged();
				else
					notifyDataSetInvalidated();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint)
			{
				// The first filter keeps the full list in sourceItems; every filter matches over it.
				if (sourceItems == null)
					sourceItems = new ArrayList<String>(items);
				List<String> sItems = sourceItems;
				FilterResults results = new FilterResults();
				List<String> filtItems = new ArrayList<String>();
				// An empty or null constraint copies the full list unchanged.
				if (constraint != null && constraint.length() > 0)
				{
					// Matching is a case-insensitive substring test: constraint "AN" keeps
					// "Banana" and "Mango" but not "Apple".
					for (int i = 0; i < sItems.size(); i++)
					{
						if (constraint.length() > 0)
						{
							if (sItems.get(i).toString().toLowerCase().contains(constraint.toString().toLowerCase()))
							{
								filtItems.add(sItems.get(i));
								System.out.println("Count True in constraint greater 0");
							}
						}
					}
				}
				else
				{
					filtItems = new ArrayList<String>(sItems);
				}
				results.values = filtItems;
				results.count = filtItems.size();
				return results;
			}

		};
		return filter;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		SpinnerViewHolder holder;

		if (view == null)
		{
			// A new view is inflated and its label is looked up once; recycled views reuse the
			// holder from their tag.
			view = inflater.inflate(R.layout.spinner_layout, null);
			holder = new SpinnerViewHolder();

			holder.label = (TextView) view.findViewById(R.id.txv_nlpr);

			view.setTag(holder);
		}
		else
		{
			holder = (SpinnerViewHolder) view.getTag();
		}

		holder.label.setText(getItem(position));

		return view;
	}

	class SpinnerViewHolder
	{
		public TextView label;
	}
}
