/*
 * Writes detail/content string pairs from an XmlFileBaseModel into TABLE_XML_CARE_SMART_SELECT of
 * the shared SQLite database, with no read methods. insertAll adds every entry in one transaction.
 * replaceAll gives AppDatabaseHelper.replaceRows the table's delete statement plus a callback that
 * runs insertAll.
 */
package com.valnodor.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.AppDatabaseHelper;
import com.valnodor.MainApplication;
import com.valnodor.model.XmlFileBaseModel;

public class XmlCareSmartSelectDao {

	protected SQLiteDatabase database;
	/** Context used to obtain the shared database helper */
	private Context context;

	/**
	 * Creates the DAO and opens the shared writable database
	 * 
	 * @param context
	 */
	public XmlCareSmartSelectDao(Context context) {
		this.context = context;
		this.database = MainApplication.getSharedCache(this.context)
				.getWritableDatabase();
	}

	/**
	 * True once the whole transaction commits; an SQLException from any statement rolls every
	 * inserted row back and returns false.
	 */
	public boolean insertAll(XmlFileBaseModel result) {

		boolean flag = false;

		AppDatabaseHelper db = MainApplication.getSharedCache(this.context);
		db.openDatabase();
		SQLiteDatabase sdb = db.getWritableDatabase();

		try {
			final SQLiteStatement insertStmt = sdb
					.compileStatement("INSERT INTO TABLE_XML_CARE_SMART_SELECT (detail,content) VALUES (?, ?);");

			sdb.beginTransaction();
			try {
				for (int i = 0; i < result.getInfo().getId().size(); i++) {
					insertStmt.clearBindings();
					insertStmt.bindString(1, result.getInfo().getId().get(i)
							.getDetail());
					insertStmt.bindString(2, result.getInfo().getId().get(i)
							.getContent());
					insertStmt.executeInsert();
				}

				// Only reached after all inserts, so endTransaction below commits; a throw skips
				// it and the batch is discarded.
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
	 * Supplies the handle passed to replaceRows; how the delete and insertAll are ordered is
	 * decided inside replaceRows.
	 */
	public void replaceAll(XmlFileBaseModel result) {

		AppDatabaseHelper db = MainApplication.getSharedCache(this.context);
		db.openDatabase();
		SQLiteDatabase sdb = db.getWritableDatabase();
		AppDatabaseHelper.replaceRows(sdb, "delete from TABLE_XML_CARE_SMART_SELECT", () -> insertAll(result));

	}
}
