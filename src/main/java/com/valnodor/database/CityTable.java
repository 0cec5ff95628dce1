/*
 * Reads and writes city rows in table_city through one writable database taken from the
 * application's shared helper when the object is built. insert turns a CityDetailModel into column
 * values with toContentValues, getCitiesByState returns the id and name of every city whose
 * state_id matches, and getRowCount counts all rows. Each read closes its cursor in a finally
 * block and turns failures into an empty list or -1 rather than throwing.
 */
package com.valnodor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valnodor.MainApplication;
import com.valnodor.model.CityDetailModel;

import java.util.ArrayList;

public class CityTable
{
    protected SQLiteDatabase database;


    /**
     * The handle is fetched once here, so every later query and insert on this object shares it.
     */
    public CityTable(Context context)
    {
        this.database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    /**
     * Null is skipped, so the finally blocks can call this even when the query threw before the
     * cursor was assigned.
     */
    protected final void closeCursor(Cursor paramCursor)
    {
        if ((paramCursor != null) && (!paramCursor.isClosed()))
        {
            paramCursor.close();
        }
    }
    public ArrayList<CityDetailModel> getCitiesByState(String stateId)
    {
        ArrayList<CityDetailModel> cities = new ArrayList<CityDetailModel>();
        Cursor cursor = null;
        try
        {
            String query = "state_id = ?";
            cursor = database.query("table_city", null, query, new String[]{stateId}, null, null, null);
            // Checking the count first lets the do-while read the first row without testing
            // moveToFirst; a state with no cities returns an empty list.
            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                do
                {
                    CityDetailModel model = new CityDetailModel();
                    // Only city_id and city_name are copied, so returned models carry no state id.
                    // A missing column makes getColumnIndex return -1 and getString throw, and the
                    // catch then returns the cities gathered so far.
                    model.setId(cursor.getString(cursor.getColumnIndex("city_id")));
                    model.setName(cursor.getString(cursor.getColumnIndex("city_name")));

                    cities.add(model);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            closeCursor(cursor);
        }
        return cities;
    }
    protected ContentValues toContentValues(CityDetailModel model)
    {
        ContentValues values = new ContentValues();
        values.put("city_id", model.getId());
        values.put("city_name", model.getName());
        // state_id is the column getCitiesByState filters on.
        values.put("state_id", model.getState_id());

        return values;
    }
    public final int getRowCount()
    {
        Cursor cursor = null;
        int count = -1;
        try
        {
            // count(*) always yields exactly one row, so an empty table returns 0; -1 is left only
            // when the query throws.
            cursor = database.query("table_city", new String[] { "count(*) as " + "rowsCount" }, null, null, null, null, null);
            if (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("rowsCount"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            count = -1;
        }
        finally
        {
            closeCursor(cursor);
        }
        return count;
    }
    /**
     * Returns 1 once database.insert reports a written row and -1 if it fails or throws. The row id from
     * insert is not passed on.
     */
    public final Object insert(CityDetailModel city)
    {
        try
        {
            return Integer.valueOf(database.insert("table_city", null, toContentValues(city)) == -1 ? -1 : 1);
        }
        catch (Exception ex)
        {
        }
        return Integer.valueOf(-1);
    }
}
