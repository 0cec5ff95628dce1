/*
 * Keeps detail/content text pairs in table_xml_assure. insertAll bulk-loads the entries of an
 * XmlFileBaseModel, findContent fetches the content for a detail, getRowCount reports the row
 * total, and replaceAll gives AppDatabaseHelper.replaceRows a delete of the whole table together
 * with an insertAll callback. insertAll takes its writable handle straight from the shared helper,
 * while the other methods first call openDatabase on that helper.
 */
package com.valnodor.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.AppDatabaseHelper;
import com.valnodor.MainApplication;
import com.valnodor.model.XmlFileBaseModel;

public class XmlAssureDao {

	private Context context;
	protected SQLiteDatabase db;

	public XmlAssureDao(Context context) {
		this.context = context;
		this.db = MainApplication.getSharedCache(context)
				.getWritableDatabase();
	}

	
	public boolean insertAll(XmlFileBaseModel list) {
		SQLiteDatabase db = MainApplication.getSharedCache(context)
				.getWritableDatabase();

		try {
			SQLiteStatement stmt = db
					.compileStatement("INSERT INTO table_xml_assure (detail,content) VALUES (?, ?);");

			// One transaction wraps the loop, so a throwing insert leaves no rows from this batch,
			// because endTransaction then rolls back. For example, a failure on entry 2 of 5
			// discards entry 1 as well.
			db.beginTransaction();
			try {

				for (int i = 0; i < list.getInfo().getId().size(); i++) {
					// Clearing the bindings keeps values from the previous entry off the reused
					// statement.
					stmt.clearBindings();
					stmt.bindString(
							1,
							list.getInfo().getId().get(i).getDetail());
					stmt.bindString(2,
							list.getInfo().getId().get(i).getContent());

					stmt.executeInsert();

				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				stmt.close();

			}
		} catch (SQLException e) {
			return false;
		}

		return true;
	}

	protected final void closeCursor(Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	
	public String findContent(String id) {
		String content=null;
		AppDatabaseHelper dbHelper = MainApplication.getSharedCache(context);
		dbHelper.openDatabase();
		final SQLiteDatabase db = dbHelper.getWritableDatabase();

		Cursor cursor = null;
		try {
			// A null id becomes the text "null" through String.valueOf, so it matches only rows
			// that store that text.
			cursor =  db.query("table_xml_assure"/*table name*/, new String[] { "content"},
					"detail = ?", new String[] { String.valueOf(id) },
					null, null, null);
			
			if((cursor.getCount()>0)&&(cursor.moveToFirst())){
				content=cursor.getString(0);
			}
			
		} catch (Exception e) {

			// Both a failed query and a missing key yield null.
			return null;
		} finally {
			closeCursor(cursor);
		}
		return content;
	}
	
	public final int getRowCount() {
		AppDatabaseHelper dbHelper = MainApplication.getSharedCache(context);
		dbHelper.openDatabase();
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		Cursor cursor = null;
		int rowCount = -1;
		try {
			String countName = "rowsCount";
			// The alias gives getColumnIndex a fixed name for the single count column.
			String[] columns = { "count(*) as " + countName };
			
			cursor = db.query("table_xml_assure", columns, null,
					null, null, null, null);
			
			// The aggregate returns one row even for an empty table, so rowCount is at least 0
			// unless an exception skips this read.
			if (cursor.moveToNext()) {
				rowCount = cursor.getInt(cursor.getColumnIndex(countName));
			}
		} catch (Exception e) {
		} finally {
			closeCursor(cursor);
		}
		return rowCount;
	}
	
	public void replaceAll(XmlFileBaseModel list) {
		AppDatabaseHelper dbHelper = MainApplication.getSharedCache(context);
		dbHelper.openDatabase();
		final SQLiteDatabase db = dbHelper.getWritableDatabase();

		// The order of the delete and the callback, and whether they share a transaction, is
		// decided in replaceRows.
		AppDatabaseHelper.replaceRows(db, "delete from table_xml_assure", () -> insertAll(list));

	}

}
