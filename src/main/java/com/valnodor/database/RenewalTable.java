/*
 * Persists renewal records in table_renewal and reads them back as RenewalDetailModel lists, all
 * through one writable database taken from the shared helper at construction. insert maps a model
 * through toContentValues, which stores the renewal date after passing it through
 * DateUtils2.reformatDate; getRenewalsByDate and getRenewalsBetweenDates filter on that stored
 * text, and getAllRenewals reads only the date and day-difference columns. deleteAll clears the
 * table. Every method swallows exceptions and falls back to an empty list, 0 or -1, and each query
 * closes its cursor in a finally block.
 */
package com.valnodor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvarel.utils.DateUtils2;
import com.valnodor.MainApplication;
import com.valnodor.model.RenewalDetailModel;

import java.util.ArrayList;

public class RenewalTable
{
    protected SQLiteDatabase database;


    public RenewalTable(Context context)
    {
        // Fetched once, so every query, insert and delete on this object uses the same handle.
        this.database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    /**
     * Accepts null, so the finally blocks can call it when the query threw before the cursor was
     * assigned.
     */
    protected final void closeCursor(Cursor paramCursor)
    {
        if ((paramCursor != null) && (!paramCursor.isClosed()))
        {
            paramCursor.close();
        }
    }
    public final int deleteAll()
    {
        try
        {
            // A where clause of "1" is true for every row, so all rows are removed and their
            // number returned; a thrown error returns 0, the same as deleting from an empty table.
            return database.delete("table_renewal", "1", null);
        }
        catch (Exception ex)
        {
        }
        return 0;
    }
    public ArrayList<RenewalDetailModel> getAllRenewals()
    {
        ArrayList<RenewalDetailModel> renewals = new ArrayList<RenewalDetailModel>();
        Cursor cursor = null;
        try
        {
            cursor = database.query("table_renewal", null, null, null, null, null, null);
            // The count check keeps the do-while from reading a row that is not there; an empty
            // table gives an empty list.
            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                do
                {
                    RenewalDetailModel model = new RenewalDetailModel();
                    // Only the date and the day difference are filled; every other field stays as
                    // a new RenewalDetailModel has it. A failure mid-loop, such as a missing
                    // column making getColumnIndex return -1, stops reading and returns the models
                    // added so far.
                    model.setRenewalDate(cursor.getString(cursor.getColumnIndex("renewal_date")));
                    model.setGraceDayDiff(cursor.getInt(cursor.getColumnIndex("renewal_diff_day")));
                    renewals.add(model);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {

        }
        finally
        {
            closeCursor(cursor);
        }
        return renewals;
    }
    protected ContentValues toContentValues(RenewalDetailModel model)
    {
        ContentValues values = new ContentValues();
        values.put("renewal_id", model.getId());
        values.put("renewal_covertype", model.getCoverType());
        // Stored as whatever getGraceDayDiff returns; the readers fetch this column with getInt.
        values.put("renewal_diff_day", model.getGraceDayDiff());
        values.put("renewal_customer_name", model.getCustomerName());
        values.put("renewal_email_id", model.getEmailAddress());
        values.put("renewal_mob_no", model.getContactNum());
        values.put("renewal_no_of_insured", model.getNoOfInsured());
        values.put("renewal_policy_no", model.getPolicyNumber());
        // reformatDate is called with source pattern "yyyy-MM-dd HH:mm:ss.S" and target
        // "yyyy-MM-dd"; the string it returns is the stored value that both date queries compare
        // against, so their arguments must use the same form.
        values.put("renewal_date", DateUtils2.reformatDate(model.getRenewalDate(), "yyyy-MM-dd HH:mm:ss.S", "yyyy-MM-dd"));
        values.put("renewal_plan", model.getPlan());
        values.put("renewal_premium", model.getRenewalPremium());
        values.put("renewal_status", model.getProgressStatus());
        values.put("renewal_sum_insured", model.getSumInsured());

        return values;
    }

    public ArrayList<RenewalDetailModel> getRenewalsByDate(String date)
    {
        ArrayList<RenewalDetailModel> renewals = new ArrayList<RenewalDetailModel>();
        Cursor cursor = null;
        try
        {
            // Plain text equality: a stored "yyyy-MM-dd" value matches only an argument in exactly
            // that form, with no time part appended.
            String query = "renewal_date = ?";
            cursor = database.query("table_renewal", null, query, new String[]{date}, null, null, null);
            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                do
                {
                    RenewalDetailModel model = new RenewalDetailModel();
                    // Every column is copied here, unlike getAllRenewals; renewal_diff_day is read
                    // with getInt and all the others with getString. A failure partway returns the
                    // renewals collected before it.
                    model.setId(cursor.getString(cursor.getColumnIndex("renewal_id")));
                    model.setCoverType(cursor.getString(cursor.getColumnIndex("renewal_covertype")));
                    model.setGraceDayDiff(cursor.getInt(cursor.getColumnIndex("renewal_diff_day")));
                    model.setCustomerName(cursor.getString(cursor.getColumnIndex("renewal_customer_name")));
                    model.setEmailAddress(cursor.getString(cursor.getColumnIndex("renewal_email_id")));
                    model.setContactNum(cursor.getString(cursor.getColumnIndex("renewal_mob_no")));
                    model.setNoOfInsured(cursor.getString(cursor.getColumnIndex("renewal_no_of_insured")));
                    model.setPolicyNumber(cursor.getString(cursor.getColumnIndex("renewal_policy_no")));
                    model.setRenewalDate(cursor.getString(cursor.getColumnIndex("renewal_date")));
                    model.setPlan(cursor.getString(cursor.getColumnIndex("renewal_plan")));
                    model.setRenewalPremium(cursor.getString(cursor.getColumnIndex("renewal_premium")));
                    model.setProgressStatus(cursor.getString(cursor.getColumnIndex("renewal_status")));
                    model.setSumInsured(cursor.getString(cursor.getColumnIndex("renewal_sum_insured")));

                    renewals.add(model);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
        }
        finally
        {
            closeCursor(cursor);
        }
        return renewals;
    }
    public ArrayList<RenewalDetailModel> getRenewalsBetweenDates(String firstDate, String lastDate)
    {
        ArrayList<RenewalDetailModel> renewals = new ArrayList<RenewalDetailModel>();
        Cursor cursor = null;
        try
        {
            // Both bounds are inclusive and compared as text. With zero-padded year-month-day
            // strings, text order equals calendar order, so a range from a month's first day to
            // its last returns every renewal in that month; if firstDate sorts after lastDate
            // nothing matches.
            String query = "renewal_date >= ? AND renewal_date <= ?";
            cursor = database.query("table_renewal", null, query, new String[]{firstDate, lastDate}, null, null, null);
            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                do
                {
                    RenewalDetailModel model = new RenewalDetailModel();
                    model.setId(cursor.getString(cursor.getColumnIndex("renewal_id")));
                    model.setCoverType(cursor.getString(cursor.getColumnIndex("renewal_covertype")));
                    model.setGraceDayDiff(cursor.getInt(cursor.getColumnIndex("renewal_diff_day")));
                    model.setCustomerName(cursor.getString(cursor.getColumnIndex("renewal_customer_name")));
                    model.setEmailAddress(cursor.getString(cursor.getColumnIndex("renewal_email_id")));
                    model.setContactNum(cursor.getString(cursor.getColumnIndex("renewal_mob_no")));
                    model.setNoOfInsured(cursor.getString(cursor.getColumnIndex("renewal_no_of_insured")));
                    model.setPolicyNumber(cursor.getString(cursor.getColumnIndex("renewal_policy_no")));
                    model.setRenewalDate(cursor.getString(cursor.getColumnIndex("renewal_date")));
                    model.setPlan(cursor.getString(cursor.getColumnIndex("renewal_plan")));
                    model.setRenewalPremium(cursor.getString(cursor.getColumnIndex("renewal_premium")));
                    model.setProgressStatus(cursor.getString(cursor.getColumnIndex("renewal_status")));
                    model.setSumInsured(cursor.getString(cursor.getColumnIndex("renewal_sum_insured")));

                    renewals.add(model);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
        }
        finally
        {
            closeCursor(cursor);
        }
        return renewals;
    }
    /**
     * Returns 1 when database.insert reports a written row, and -1 when it fails or when it or the
     * date reformatting throws.
     */
    public final Object insert(RenewalDetailModel renewal)
    {
        try
        {
            return Integer.valueOf(database.insert("table_renewal", null, toContentValues(renewal)) == -1 ? -1 : 1);
        }
        catch (Exception ex)
        {

        }
        return Integer.valueOf(-1);
    }

}
