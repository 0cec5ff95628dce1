/*
 * Keeps detail and content string pairs in the SQLite table table_xml_explore_super_ww100000. The
 * four table methods each get their database from the application's shared helper, calling
 * openDatabase before getWritableDatabase. insertAll writes every entry of the model's info id
 * list in one transaction. replaceAll passes the helper a delete-all statement and a callback that
 * reruns insertAll, and the two readers turn a failed query into null or -1.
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

public class ExploreSuperWw100000XmlDao {

	private Context context;

	protected SQLiteDatabase database;

	public ExploreSuperWw100000XmlDao(Context context) {
		this.context = context;
		this.database = MainApplication.getSharedCache(context).getWritableDatabase();
	}

	/**
	 * For four entries, the one compiled statement is rebound, executed four times and committed
	 * once. An empty list commits nothing but returns true, while an SQLException anywhere returns
	 * false.
	 */
	public boolean insertAll(XmlFileBaseModel xmlFile) {

		AppDatabaseHelper databaseHelper = MainApplication
				.getSharedCache(context);

		databaseHelper.openDatabase();
		SQLiteDatabase database = databaseHelper.getWritableDatabase();

		SQLiteStatement insertStatement = null;
		try {
			insertStatement = database
					.compileStatement("INSERT INTO table_xml_explore_super_ww100000 (detail,content) VALUES (?, ?);");
			database.beginTransaction();
			try {
				for (int i = 0; i < xmlFile.getInfo().getId().size(); i++) {
					insertStatement.clearBindings();
					// bindString rejects null, so a null detail or content throws
					// IllegalArgumentException, which is not caught; the transaction then ends
					// unmarked and rolls back.
					insertStatement.bindString(1, xmlFile.getInfo().getId().get(i).getDetail());//detail
					insertStatement.bindString(2, xmlFile.getInfo().getId().get(i).getContent());//content

					insertStatement.executeInsert();

				}

				// Without this mark, endTransaction rolls back all inserts made above.
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
			return true;
		} catch (SQLException e) {
			return false;
		} finally {
			if (insertStatement != null) {
				// The null check covers compileStatement failing before any statement exists.
				insertStatement.close();
			}
		}
	}

	protected final void closeCursor(Cursor c) {

		if (c != null && !c.isClosed()) {
			c.close();
		}
	}

	/**
	 * Gets the content by detail.
	 *
	 * @param detail
	 *            the detail text
	 * @return content or null
	 */
	public String getContentByDetail(String detail) {

		final AppDatabaseHelper helper = MainApplication
				.getSharedCache(context);

		helper.openDatabase();
		SQLiteDatabase db = helper.getWritableDatabase();

		Cursor cursor = null;
		String content = null;

		try {
			cursor = db.query("table_xml_explore_super_ww100000", new String[]{"content"},
					"detail = ?", new String[]{detail}, null, null, null);

			// If several rows share the detail, the first row the cursor returns is used.
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				content = cursor.getString(0);
			}

		} catch (Exception ex) {

			// errors are ignored, null is returned
		}

		finally {
			closeCursor(cursor);
		}

		return content;

	}

	/**
	 * Gets the total row count.
	 *
	 * @return the row count
	 */
	public final int getRowCount() {

		final AppDatabaseHelper helper = MainApplication
				.getSharedCache(context);

		helper.openDatabase();
		SQLiteDatabase db = helper.getWritableDatabase();

		Cursor cursor = null;
		// -1 is left only when the query fails, so it stays distinct from an empty table's 0.
		int count = -1;
		String countColumnName = "rowsCount";

		try {
			cursor = db.query("table_xml_explore_super_ww100000",
					new String[] { "count(*) as " + countColumnName }, null,
					null, null, null, null);

			if (cursor.moveToNext()) {
				count = cursor.getInt(cursor
						.getColumnIndex(countColumnName));
			}

		} catch (Exception ex) {

			// errors are ignored, -1 is returned
		}

		finally {
			closeCursor(cursor);
		}

		return count;
	}

	/** will first delete all and insert all **/
	public void replaceAll(XmlFileBaseModel model) {
		AppDatabaseHelper databaseHelper = MainApplication
				.getSharedCache(context);
		databaseHelper.openDatabase();
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		// replaceAll returns nothing, so the result of insertAll reaches only replaceRows.
		AppDatabaseHelper.replaceRows(database, "delete from table_xml_explore_super_ww100000", () -> insertAll(model));
	}
}
