/*
 * Holds detail/content string pairs in one SQLite table reached through
 * MainApplication.getSharedCache. insertAll loads every entry of an XmlFileBaseModel into that
 * table inside a single transaction. replaceAll gives AppDatabaseHelper.replaceRows a delete-all
 * statement together with that insert. findContent returns the content for a detail key, and
 * count14 returns the number of rows. Before touching the writable database, each method calls
 * openDatabase on the shared helper, so the methods do not depend on one another's order.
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

//========================================================================================================
//Class to save and fetch data from "TABLE_XML_HEALTH_CARE_SENIOR" table
//Used database method
//========================================================================================================
public class HealthCareSeniorCache {
	private Context context;
	protected SQLiteDatabase database;

	public HealthCareSeniorCache(Context context){
		this.context = context;
		database = MainApplication.getSharedCache(context).getWritableDatabase();
	}
	
	/**
	 * Returns true once all entries are inserted and marked successful, an empty list included.
	 * Returns false only on android.database.SQLException, after endTransaction discards this
	 * call's rows.
	 */
	public boolean insertAll(XmlFileBaseModel object)
	{
		AppDatabaseHelper dbAdapter = MainApplication.getSharedCache(context);
		dbAdapter.openDatabase();
		SQLiteDatabase db = dbAdapter.getWritableDatabase();
		
		try{
			String arraySQL = "INSERT INTO TABLE_XML_HEALTH_CARE_SENIOR (detail,content) VALUES (?, ?);";
			SQLiteStatement stmt = db.compileStatement(arraySQL);
			db.beginTransaction();
			
			try {
				for (int i = 0; i < object.getInfo().getId().size(); i++) {
					// The one compiled statement is cleared before each entry is bound; bindString
					// throws IllegalArgumentException for a null detail or content, and that
					// exception leaves this method.
					stmt.clearBindings();
					stmt.bindString(1, object.getInfo().getId().get(i).getDetail());
					stmt.bindString(2, object.getInfo().getId().get(i).getContent());
					stmt.executeInsert();
				}
				db.setTransactionSuccessful();
			} finally {
				// Closing the statement comes first, then endTransaction either commits or, when
				// the loop threw, rolls back.
				stmt.close();
				db.endTransaction();
			}
		}catch(SQLException e){
			return false;
		}
		return true;
	}
	
	//=======================================================
	// close cursor
	//=======================================================
	protected final void closeCursor(final Cursor cursor)
	{
		// Guards both a query that threw before cursor was set and a cursor that is already
		// closed.
		if(cursor != null && !cursor.isClosed())
			cursor.close();
	}

	//=======================================================
	// find content using key=detail from database
	//=======================================================
	public String findContent(String key){
		AppDatabaseHelper dbAdapter = MainApplication.getSharedCache(context);
		dbAdapter.openDatabase();
		SQLiteDatabase db = dbAdapter.getWritableDatabase();

		Cursor cursor = null;
		String content = null;
		try{
			cursor = db.query("TABLE_XML_HEALTH_CARE_SENIOR",
					new String[]{"content"},"detail = ?" , new String[]{key}, null, null, null);
			// If several rows share the detail, the lack of ORDER BY means the first row SQLite
			// yields is used; no match or any exception returns null.
			if(cursor.getCount()>0 && cursor.moveToFirst()){
				content = cursor.getString(0);
			}
		}catch(Exception e){

		}finally{
			closeCursor(cursor);
		}
		return content;
	}

	//=======================================================
	// fetch count of rows from table
	//=======================================================
	public final int count14()
	{
		AppDatabaseHelper dbAdapter = MainApplication.getSharedCache(context);
		dbAdapter.openDatabase();
		SQLiteDatabase db = dbAdapter.getWritableDatabase();
		// Remains -1 if the query throws or returns no row; otherwise it is the count(*) result,
		// such as 2 for two rows.
		int count = -1;
		Cursor cursor = null;
		try
		{
			cursor = db.query("TABLE_XML_HEALTH_CARE_SENIOR", new String[]{"count(*) as " + "rowsCount" }, null, null, null, null, null);
			if(cursor.moveToNext())
				count = cursor.getInt(cursor.getColumnIndex("rowsCount"));
		}catch(Exception e)
		{}
		finally
		{
			closeCursor(cursor);
		}
		return count;
	}

	public void replaceAll(XmlFileBaseModel object)
	{
		AppDatabaseHelper dbAdapter = MainApplication.getSharedCache(context);
		dbAdapter.openDatabase();
		SQLiteDatabase db = dbAdapter.getWritableDatabase();
		String deleteQuery = "delete from TABLE_XML_HEALTH_CARE_SENIOR";
		// replaceRows runs the delete and the callback into insertAll in the order it chooses, and
		// it alone decides whether insertAll's result is used.
		AppDatabaseHelper.replaceRows(db, deleteQuery, () -> insertAll(object));
	}
}
