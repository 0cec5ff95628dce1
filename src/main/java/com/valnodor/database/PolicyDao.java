/*
 * Saves PolicyListModel entries as rows of table_policy and reads them all back, with
 * toContentValues and getPolicies agreeing on the same four column names; policy_id carries the
 * model's policy number. Failures are caught and turned into an empty list, 0 or -1 rather than
 * thrown.
 */
package com.valnodor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valnodor.MainApplication;
import com.valnodor.model.PolicyListModel;

import java.util.ArrayList;

public class PolicyDao {

	protected SQLiteDatabase		db;

	public PolicyDao(Context _context) {
		db = MainApplication.getSharedCache(_context).getWritableDatabase();
	}

	/**
	 * Tolerates a null or already closed cursor, so the finally block needs no checks of its own.
	 */
	protected final void closeCursor( Cursor cursor ) {
		if (cursor == null || cursor.isClosed())
			return;
		cursor.close();
	}

	public final int deleteAll(){
		try {
			// The where clause "1" selects every row and makes delete return the removed count.
			return db.delete("table_policy", "1", null);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * No order is given, so rows arrive in SQLite's order; an empty table or an error yields an
	 * empty list.
	 */
	public ArrayList<PolicyListModel> getPolicies() {

		ArrayList<PolicyListModel> list = new ArrayList<PolicyListModel>();
		Cursor cursor = null;
		try {

			cursor = db.query("table_policy" , 
					null, null , null, null, null, null);

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					PolicyListModel p = new PolicyListModel();
					p.setPolicyNo(cursor.getString(cursor.getColumnIndex("policy_id")));
					p.setCustomerName(cursor.getString(cursor.getColumnIndex("customer_name")));
					p.setCustomerId(cursor.getString(cursor.getColumnIndex("customer_id")));
					p.setClaimNo(cursor.getString(cursor.getColumnIndex("claim_no")));
					list.add(p);
				} while (cursor.moveToNext());
			}
		} catch(Exception e){
		}
		finally {
			closeCursor(cursor);
		}
		return list;
	}

	/**
	 * Keys must match the names getPolicies reads, or stored values come back missing.
	 */
	protected ContentValues toContentValues(PolicyListModel p) {
		ContentValues values = new ContentValues();
		values.put("policy_id", p.getPolicyNo());
		values.put("customer_name", p.getCustomerName());
		values.put("customer_id", p.getCustomerId());
		values.put("claim_no", p.getClaimNo());	

		return values;
	}

	/**
	 * Returns 1 when db.insert reports a written row, and -1 when it fails or throws.
	 */
	public final Object insert(PolicyListModel p) {
		try {
			ContentValues initialValues = toContentValues(p);
			return Integer.valueOf(db.insert("table_policy",
					null, initialValues) == -1 ? -1 : 1);
		} catch (Exception e) {
			return Integer.valueOf(-1);
		}
	}	

}
