/*
 * Writes detail/content string pairs to one SQLite table and reads them back, using the shared
 * AppDatabaseHelper from MainApplication. insertAll stores every entry of an XmlFileBaseModel in
 * one transaction, and replaceAll hands a delete-all statement plus that insert to
 * AppDatabaseHelper.replaceRows. findContent maps a detail key to its stored content, and count17
 * returns how many rows exist. Each method reopens the shared helper, so no call order is needed.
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
//Class to save and fetch data from "table_xml_health_care" table
//Used database method
//========================================================================================================
public class HealthCareCache {
	private Context context;
	protected SQLiteDatabase database;

	public HealthCareCache(Context context){
		this.context = context;
		database = MainApplication.getSharedCache(context).getWritableDatabase();
	}
	
	/**
	 * Yields true after every entry is inserted and the transaction is marked successful, and also
	 * for an empty list. Yields false only on android.database.SQLException; endTransaction then
	 * rolls the call's inserts back.
	 */
	public boolean insertAll(XmlFileBaseModel object)
	{
		AppDatabaseHelper dbAdapter = MainApplication.getSharedCache(context);
		dbAdapter.openDatabase();
		SQLiteDatabase db = dbAdapter.getWritableDatabase();
		
		try{
			String arraySQL = "INSERT INTO table_xml_health_care (detail,content) VALUES (?, ?);";
			SQLiteStatement stmt = db.compileStatement(arraySQL);
			db.beginTransaction();
			
			try {
				for (int i = 0; i < object.getInfo().getId().size(); i++) {
					// Each pass rebinds the single compiled statement after clearing it; a null
					// detail or content makes bindString throw IllegalArgumentException, which
					// propagates.
					stmt.clearBindings();
					stmt.bindString(1, object.getInfo().getId().get(i).getDetail());
					stmt.bindString(2, object.getInfo().getId().get(i).getContent());
					stmt.executeInsert();
				}
				db.setTransactionSuccessful();
			} finally {
				// The statement is closed before endTransaction commits, or rolls back when
				// setTransactionSuccessful was never reached.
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
		// cursor stays null if the query threw, so it is tested before isClosed.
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
			cursor = db.query("table_xml_health_care",
					new String[]{"content"},"detail = ?" , new String[]{key}, null, null, null);
			// With no ORDER BY, repeated detail values return whichever matching row SQLite yields
			// first; no match or any exception gives null.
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
	public final int count17()
	{
		AppDatabaseHelper dbAdapter = MainApplication.getSharedCache(context);
		dbAdapter.openDatabase();
		SQLiteDatabase db = dbAdapter.getWritableDatabase();
		// -1 signals a failed query or a missing result row; count(*) otherwise returns one row,
		// for example 0 for an empty table.
		int count = -1;
		Cursor cursor = null;
		try
		{
			cursor = db.query("table_xml_health_care", new String[]{"count(*) as " + "rowsCount" }, null, null, null, null, null);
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
		String deleteQuery = "delete from table_xml_health_care";
		// The delete and the insertAll callback are given to replaceRows, which decides their
		// order and how insertAll's boolean is handled.
		AppDatabaseHelper.replaceRows(db, deleteQuery, () -> insertAll(object));
	}
}
