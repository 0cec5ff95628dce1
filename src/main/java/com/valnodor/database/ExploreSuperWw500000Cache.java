/*
 * Stores detail/content string pairs in one SQLite table and reads them back, using the
 * application's shared AppDatabaseHelper. insertAll copies every entry of an XmlFileBaseModel into
 * the table inside one transaction. replaceAll passes a table-wide delete and that insert to
 * AppDatabaseHelper.replaceRows. findContent looks up a content value by its detail key, and
 * count13 returns the row count. Each method fetches the helper again and calls openDatabase
 * first, so the methods can be called in any order.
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
//Class to save and fetch data from "table_xml_explore_super_ww500000" table
//Used database method
//========================================================================================================
public class ExploreSuperWw500000Cache {
	private Context context;
	protected SQLiteDatabase database;

	public ExploreSuperWw500000Cache(Context context){
		this.context = context;
		database = MainApplication.getSharedCache(context).getWritableDatabase();
	}
	
	/**
	 * Returns true once the loop finishes and the transaction is marked successful, and also for
	 * an empty entry list, which commits an empty transaction. Returns false only on
	 * android.database.SQLException; endTransaction then runs without setTransactionSuccessful, so
	 * no row from this call is kept.
	 */
	public boolean insertAll(XmlFileBaseModel object)
	{
		AppDatabaseHelper dbAdapter = MainApplication.getSharedCache(context);
		dbAdapter.openDatabase();
		SQLiteDatabase db = dbAdapter.getWritableDatabase();
		
		try{
			String arraySQL = "INSERT INTO table_xml_explore_super_ww500000 (detail,content) VALUES (?, ?);";
			SQLiteStatement stmt = db.compileStatement(arraySQL);
			db.beginTransaction();
			
			try {
				for (int i = 0; i < object.getInfo().getId().size(); i++) {
					// One compiled statement serves every row, so the previous row's bindings are
					// cleared first; bindString throws IllegalArgumentException on a null detail
					// or content, and this method does not catch it.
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
		// cursor is still null when the query threw before assignment, so the null test must come
		// first.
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
			cursor = db.query("table_xml_explore_super_ww500000",
					new String[]{"content"},"detail = ?" , new String[]{key}, null, null, null);
			// The query has no ORDER BY, so when several rows share a detail the first one SQLite
			// yields wins; no match or any exception leaves content null.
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
	public final int count13()
	{
		AppDatabaseHelper dbAdapter = MainApplication.getSharedCache(context);
		dbAdapter.openDatabase();
		SQLiteDatabase db = dbAdapter.getWritableDatabase();
		// -1 means the query failed or gave no row; count(*) gives one row, so an empty table
		// returns 0 and three stored rows return 3.
		int count = -1;
		Cursor cursor = null;
		try
		{
			cursor = db.query("table_xml_explore_super_ww500000", new String[]{"count(*) as " + "rowsCount" }, null, null, null, null, null);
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
		String deleteQuery = "delete from table_xml_explore_super_ww500000";
		// The delete and a callback into insertAll go to replaceRows, which decides their order
		// and what becomes of insertAll's boolean.
		AppDatabaseHelper.replaceRows(db, deleteQuery, () -> insertAll(object));
	}
}
