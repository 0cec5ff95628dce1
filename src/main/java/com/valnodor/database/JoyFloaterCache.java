/*
 * Persists detail/content string pairs in one SQLite table through the AppDatabaseHelper shared by
 * MainApplication. insertAll adds every entry of an XmlFileBaseModel inside one transaction, and
 * replaceAll gives a delete-all statement and that insert to AppDatabaseHelper.replaceRows.
 * findContent returns the stored content for a detail, and count15 counts the rows. Each method
 * opens the shared helper itself before taking the writable database.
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
//Class to save and fetch data from "table_xml_joy_floater" table
//Used database method
//========================================================================================================
public class JoyFloaterCache {
	private Context context;
	protected SQLiteDatabase database;

	public JoyFloaterCache(Context context){
		this.context = context;
		database = MainApplication.getSharedCache(context).getWritableDatabase();
	}
	
	/**
	 * Returns true after all inserts commit, and also for an empty entry list. Returns false only
	 * when android.database.SQLException escapes the inner block; endTransaction has already
	 * rolled back this call's rows by then.
	 */
	public boolean insertAll(XmlFileBaseModel object)
	{
		AppDatabaseHelper dbAdapter = MainApplication.getSharedCache(context);
		dbAdapter.openDatabase();
		SQLiteDatabase db = dbAdapter.getWritableDatabase();
		
		try{
			String arraySQL = "INSERT INTO table_xml_joy_floater (detail,content) VALUES (?, ?);";
			SQLiteStatement stmt = db.compileStatement(arraySQL);
			db.beginTransaction();
			
			try {
				for (int i = 0; i < object.getInfo().getId().size(); i++) {
					// The statement is compiled once and rebound for each entry, so the old values
					// are cleared first; a null detail or content makes bindString throw
					// IllegalArgumentException, which is not caught.
					stmt.clearBindings();
					stmt.bindString(1, object.getInfo().getId().get(i).getDetail());
					stmt.bindString(2, object.getInfo().getId().get(i).getContent());
					stmt.executeInsert();
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				stmt.close();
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
		// cursor is null when the query threw, and a closed cursor is not closed twice.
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
			cursor = db.query("table_xml_joy_floater",
					new String[]{"content"},"detail = ?" , new String[]{key}, null, null, null);
			// Without ORDER BY, duplicate details resolve to the first row SQLite returns; an
			// empty result or any exception leaves null.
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
	public final int count15()
	{
		AppDatabaseHelper dbAdapter = MainApplication.getSharedCache(context);
		dbAdapter.openDatabase();
		SQLiteDatabase db = dbAdapter.getWritableDatabase();
		// -1 is kept when the query fails or returns no row; otherwise the count(*) value is read
		// through the rowsCount alias, for example 4 for four rows.
		int count = -1;
		Cursor cursor = null;
		try
		{
			cursor = db.query("table_xml_joy_floater", new String[]{"count(*) as " + "rowsCount" }, null, null, null, null, null);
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
		String deleteQuery = "delete from table_xml_joy_floater";
		// replaceRows receives the delete plus a callback into insertAll, and it sets their order
		// and decides what to do with insertAll's true or false.
		AppDatabaseHelper.replaceRows(db, deleteQuery, () -> insertAll(object));
	}
}
