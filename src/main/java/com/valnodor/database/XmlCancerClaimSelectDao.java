/*
 * Persists detail/content string pairs for TABLE_XML_CANCER_MEDICLAIM_SELECT in the shared SQLite
 * database. Entries of an XmlFileBaseModel go through insertAll inside one transaction. replaceAll
 * hands AppDatabaseHelper.replaceRows the table's delete statement together with a lambda that
 * calls insertAll. getContent10 returns the content stored for a detail, and countRows reports how
 * many rows exist. Each method first obtains the helper from MainApplication.getSharedCache and
 * calls openDatabase.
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

public class XmlCancerClaimSelectDao {

	/**
	 * Opened by the constructor and visible to subclasses; the methods here do not read it but
	 * fetch a writable handle on each call.
	 */
	protected SQLiteDatabase database;
	/** Context used to obtain the shared database helper */
	private Context context;

	/**
	 * Creates the DAO and opens the shared writable database
	 * 
	 * @param context
	 */
	public XmlCancerClaimSelectDao(Context context) {
		this.context = context;
		this.database = MainApplication.getSharedCache(this.context)
				.getWritableDatabase();
	}

	/**
	 * Gives true when every entry was inserted and committed, and false when an SQLException
	 * rolled the batch back. With zero entries the loop is skipped and true is returned.
	 */
	public boolean insertAll(XmlFileBaseModel result) {

		boolean flag = false;

		AppDatabaseHelper db = MainApplication.getSharedCache(this.context);
		db.openDatabase();
		SQLiteDatabase sdb = db.getWritableDatabase();

		try {
			final SQLiteStatement insertStmt = sdb
					.compileStatement("INSERT INTO TABLE_XML_CANCER_MEDICLAIM_SELECT (detail,content) VALUES (?, ?);");

			sdb.beginTransaction();
			try {
				for (int i = 0; i < result.getInfo().getId().size(); i++) {
					// Resets the bindings left from the previous entry before both parameters are
					// bound again.
					insertStmt.clearBindings();
					insertStmt.bindString(1, result.getInfo().getId().get(i)
							.getDetail());
					insertStmt.bindString(2, result.getInfo().getId().get(i)
							.getContent());
					insertStmt.executeInsert();
				}

				// Reached only if no insert threw, so the finally block's endTransaction commits;
				// otherwise it rolls back.
				sdb.setTransactionSuccessful();
			} finally {
				sdb.endTransaction();
				insertStmt.close();
			}
			flag = true;

		} catch (SQLException e) {

			flag = false;
		}

		return flag;

	}

	/**
	 * Closes a cursor
	 * 
	 * @param c
	 *            the cursor to be closed
	 */
	protected final void closeCursor(Cursor c) {
		if (c != null && !c.isClosed()) {
			c.close();
		}
	}

	public String getContent10(String detail) {
		AppDatabaseHelper db = MainApplication.getSharedCache(this.context);
		db.openDatabase();
		SQLiteDatabase sdb = db.getWritableDatabase();
		String tableName = "TABLE_XML_CANCER_MEDICLAIM_SELECT";

		final String SELECT_BY_USER = "detail = ?";

		Cursor mCursor = null;
		String data = null;
		try {

			mCursor = sdb.query(tableName, new String[] {
					"content", }, SELECT_BY_USER, new String[] { detail },
					null, null, null);

			// The detail is bound as a parameter rather than spliced into the SQL. If several rows
			// share it, only the first is returned, and any exception leaves data null.
			if (mCursor.getCount() > 0) {
				if (mCursor.moveToFirst()) {
					data = mCursor.getString(0);
				}
			}

		} catch (Exception e) {

		} finally {
			closeCursor(mCursor);
		}
		return data;
	}

	public final int countRows() {
		final String totalAlias = "rowsCount";

		AppDatabaseHelper db = MainApplication.getSharedCache(this.context);
		db.openDatabase();
		SQLiteDatabase sdb = db.getWritableDatabase();
		String tableName = "TABLE_XML_CANCER_MEDICLAIM_SELECT";

		Cursor mCursor = null;
		int count = -1;
		try {

			mCursor = sdb.query(tableName, new String[] { "count(*) as "
					+ totalAlias }, null, null, null, null, null);

			if (mCursor.moveToNext()) {
				count = mCursor.getInt(mCursor
						.getColumnIndex(totalAlias));
			}

		} catch (Exception e) {
		} finally {
			closeCursor(mCursor);
		}
		return count;
	}

	public void replaceAll(XmlFileBaseModel result) {

		AppDatabaseHelper db = MainApplication.getSharedCache(this.context);
		db.openDatabase();
		SQLiteDatabase sdb = db.getWritableDatabase();
		AppDatabaseHelper.replaceRows(sdb, "delete from TABLE_XML_CANCER_MEDICLAIM_SELECT", () -> insertAll(result));

	}
}
