package com.valnodor.widget.fixedheader.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Feeds a TableFixHeaders. Rows and columns count from 0; row -1 is the fixed header row and
 * column -1 the fixed first column, so (-1, -1) is the corner cell. Sizes are in pixels.
 */
public abstract class BaseTableAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getRowCount();

    public abstract int getColumnCount();

    /** The cell's view; convertView is an old view of the same type to reuse, or null. */
    public abstract View getView(int row, int column, View convertView, ViewGroup parent);

    public abstract int getWidth(int column);

    public abstract int getHeight(int row);

    /** A type from 0 to getViewTypeCount() - 1; only views of the same type are reused. */
    public abstract int getItemViewType(int row, int column);

    public abstract int getViewTypeCount();

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /** Makes the table ask for every cell again. */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
