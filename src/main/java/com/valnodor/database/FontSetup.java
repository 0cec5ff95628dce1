/*
 * Caches per-screen data in table_screen, keyed by screen name. toContentValues turns a
 * ScreenModel into columns, taking screen_data from the model's serialize, and findByName rebuilds
 * a model through deserialize. insertOrUpdate writes a screen, and deleteAll clears the table.
 */
package com.valnodor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valnodor.MainApplication;
import com.valnodor.model.ScreenModel;

import java.io.IOException;

public class FontSetup {

	protected SQLiteDatabase db;

	public FontSetup(final Context context) {
		this.db = MainApplication.getSharedCache(context).getWritableDatabase();
	}

	protected final void closeCursor(Cursor c) {
		if (c != null && !c.isClosed())
			c.close();
	}

	public final int deleteAll() {
		try {
			// The where clause "1" matches each row, so all rows go and their count is returned; 0
			// comes back on an exception.
			return db.delete("table_screen", "1", null);
		} catch (Exception e) {
			return 0;
		}
	}

	protected ContentValues toContentValues(ScreenModel agentModel) {
		ContentValues content = new ContentValues();
		content.put("screen_id", agentModel.getId());
		content.put("screen_name", agentModel.getScreenName());
		content.put("updated_on", agentModel.getUpdatedOn());
		try {
			// If serialize throws IOException, screen_data is left out of the values and the other
			// columns are still written.
			content.put("screen_data", agentModel.serialize(agentModel.getScreenData()));
		} catch (IOException e) {
		}
		return content;
	}

	public ScreenModel findByName(String id) {
		ScreenModel agent = null;
		Cursor cursor = null;
		try {
			cursor = db.query("table_screen", null, "screen_name = ?", new String[] { String.valueOf(id) },
					null, null, null);

			// Only the first matching row is read; null means there was no row, or an exception in
			// the query or in deserialize.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				agent= new ScreenModel();
				agent.setId(cursor.getString(cursor
						.getColumnIndex("screen_id")));
				agent.setScreenName(cursor.getString(cursor
						.getColumnIndex("screen_name")));
				agent.setUpdatedOn(cursor.getLong(cursor
						.getColumnIndex("updated_on")));
				agent.setScreenData(agent.deserialize(cursor.getBlob(cursor
						.getColumnIndex("screen_data"))));
			}
		} catch (Exception e) {
			return null;
		} finally {
			closeCursor(cursor);
		}
		
		return agent;
	}

	public final Object insertOrUpdate(ScreenModel agent) {
		try {
			// An existing screen makes the insert fail, so it is updated instead
			long result = db.insert("table_screen", null, toContentValues(agent));
			if(result==-1){
				db.update("table_screen", toContentValues(agent),"screen_name = ? ", new String[] { String.valueOf(agent.getScreenName()) });
			}
			
			// 1 covers both the insert and the update path; -1 means an exception escaped.
			return Integer.valueOf(1);
		} catch (Exception e) {
			return Integer.valueOf(-1);
		}
	}

}
