/*
 * Stores state id/name pairs in table_state and reads them back as StateDetailModel objects.
 * toContentValues maps a model to the two columns for insert, findAll rebuilds every row,
 * existsById checks for an id, and getRowCount counts rows. Errors are swallowed and turned into
 * fixed return values.
 */
package com.valnodor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valnodor.MainApplication;
import com.valnodor.model.StateDetailModel;

import java.util.ArrayList;

public class StateDao {
	protected SQLiteDatabase db;

	public StateDao(Context context){
		this.db = MainApplication.getSharedCache(context).getWritableDatabase();
	}

	public final boolean existsById(String id) {
		Cursor cursor = null;
		try {
			// Any matching row gives true. If the query throws, true is returned as well, so a
			// failure reads as present.
			cursor = db.query("table_state", null, "state_id = ?", new String[] { String.valueOf(id) }, null, null, null);

			return cursor.getCount() > 0;
		} catch (Exception e) {
			return true;
		} finally {
			closeCursor(cursor);
		}
	}

	protected final void closeCursor(Cursor c) {
		if (c != null && !c.isClosed())
			c.close();
	}


	public ArrayList<StateDetailModel> findAll() {
		ArrayList<StateDetailModel> agentModels= new ArrayList<>();
		Cursor cursor = null;
		try {
			// Returns all rows, unordered, and an empty list when the table is empty or the query
			// throws.
			cursor = db.query("table_state", null, null, null, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					StateDetailModel stateModel= new StateDetailModel();
					stateModel.setId(cursor.getString(cursor.getColumnIndex("state_id")));
					stateModel.setName(cursor.getString(cursor.getColumnIndex("state_name")));
					agentModels.add(stateModel);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			closeCursor(cursor);
		}
		return agentModels;
	}


	protected ContentValues toContentValues(StateDetailModel stateModel) {
		ContentValues content = new ContentValues();
		content.put("state_id", stateModel.getId());
		content.put("state_name", stateModel.getName());
		return content;
	}

	public final int getRowCount() {
		int rowsCount = -1;
		Cursor cursor = null;
		try {
			// count(*) always yields one row, so an empty table gives 0 and -1 only follows an
			// exception.
			cursor = db.query("table_state",
					new String[] { "count(*)" + " as " + "rowsCount" }, null, null, null, null, null);
			if (cursor.moveToNext()) {
				rowsCount = cursor.getInt(cursor.getColumnIndex("rowsCount"));
			}
		} catch (Exception e) {
		} finally {
			closeCursor(cursor);
		}
		return rowsCount;
	}

	/**
	 * Gives 1 when db.insert reports a written row and -1 when it fails or throws.
	 */
	public final Object insert(StateDetailModel stateModel) {
		try {
			// db.insert reports failure by returning -1 rather than throwing, for example on a
			// constraint conflict, hence the explicit check.
			return db.insert("table_state", null, toContentValues(stateModel)) == -1 ? -1 : 1;
		} catch (Exception e) {
			return -1;
		}
	}

}
