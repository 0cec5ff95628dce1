/*
 * Stores and reads customer contact rows in table_contact through the writable database of the
 * app's shared helper. toContentValues flattens a ContactDetailList into column values for insert,
 * and findByCustomerId rebuilds the objects row by row; deleteAll and getRowCount work on the
 * whole table. Failures are swallowed and reported through return values: 0, -1 or an empty list.
 */
package com.valnodor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valnodor.MainApplication;
import com.valnodor.model.ContactDetailList;

import java.util.ArrayList;

public class ContactDatabase {

	protected SQLiteDatabase db;

	public ContactDatabase(final Context context) {
		this.db = MainApplication.getSharedCache(context).getWritableDatabase();
	}

	protected final void closeCursor(Cursor c) {
		if (c != null && !c.isClosed())
			c.close();
	}

	public final int deleteAll() {
		try {
			// The where clause "1" is true for each row, so every row is removed and the removed
			// count is returned; 0 also comes back when the delete throws.
			return db.delete("table_contact", "1", null);
		} catch (Exception e) {
			return 0;
		}
	}

	protected ContentValues toContentValues(ContactDetailList callModel) {
		ContentValues content = new ContentValues();
		content.put("customer_id",callModel.getId());
		content.put("customer_email",callModel.getEmailAddress());
		content.put("customer_name",callModel.getCustomerName());
		content.put("customer_contact",callModel.getContactNum());
		return content;
	}

	public ArrayList<ContactDetailList> findByCustomerId(String id) {
        ArrayList<ContactDetailList> models=new ArrayList<>();
		Cursor cursor = null;
		try {
			// String.valueOf sends a null id as the text "null"; the list stays empty when no row
			// matches or when the query throws.
			cursor = db.query("table_contact", null, "customer_id = ?", new String[] { String.valueOf(id) },
					null, null, null);

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					ContactDetailList model= new ContactDetailList();
					model.setId(cursor.getString(cursor.getColumnIndex("customer_id")));
					model.setEmailAddress(cursor.getString(cursor.getColumnIndex("customer_email")));
					model.setCustomerName(cursor.getString(cursor.getColumnIndex("customer_name")));
					model.setContactNum(cursor.getString(cursor.getColumnIndex("customer_contact")));
					models.add(model);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			closeCursor(cursor);
		}
		return models;
	}

	public final int getRowCount() {
		int rowsCount = -1;
		Cursor cursor = null;
		try {
			// count(*) always yields one row, so an empty table gives 0 and -1 only means the
			// query threw; with 5 rows the result is 5.
			cursor = db.query("table_contact",
					new String[] { "count(*)" + " as " + "rowsCount" }, null, null, null, null,
					null);
			if (cursor.moveToNext()) {
				rowsCount = cursor.getInt(cursor
						.getColumnIndex("rowsCount"));
			}
		} catch (Exception e) {
		} finally {
			closeCursor(cursor);
		}
		return rowsCount;
	}

	public final Object insert(ContactDetailList callModel) {
		try {
			// 1 comes back once db.insert returns without throwing, and -1 when it throws.
			db.insert("table_contact", null, toContentValues(callModel));
			return 1;
		} catch (Exception e) {

			return -1;
		}
	}

}
