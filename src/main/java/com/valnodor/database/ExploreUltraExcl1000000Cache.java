/*
 * Saves and looks up detail/content string pairs in one SQLite table through the helper returned
 * by MainApplication.getSharedCache. insertAll loops over the entries of an XmlFileBaseModel and
 * inserts them in a single transaction, and replaceAll gives a delete-all statement and that
 * insert to AppDatabaseHelper.replaceRows. findContent reads back one content value by detail, and
 * count19 counts the rows. Each method calls openDatabase on the shared helper before it takes the
 * writable database.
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
//Class to save and fetch data from "table_xml_explore_ultra_excl1000000" table
//Used database method
//========================================================================================================
public class ExploreUltraExcl1000000Cache {
	private Context context;
	protected SQLiteDatabase database;

	public ExploreUltraExcl1000000Cache(Context context){
		this.context = context;
		database = MainApplication.getSharedCache(context).getWritableDatabase();
	}
	
	/**
	 * Returns true when all entries are written and committed, including an empty list, and false
	 * only when android.database.SQLException is thrown; then endTransaction runs unmarked, so
	 * nothing from this call stays.
	 */
	public boolean insertAll(XmlFileBaseModel object)
	{
		AppDatabaseHelper dbAdapter = MainApplication.getSharedCache(context);
		dbAdapter.openDatabase();
		SQLiteDatabase db = dbAdapter.getWritableDatabase();
		
		try{
			String arraySQL = "INSERT INTO table_xml_explore_ultra_excl1000000 (detail,content) VALUES (?, ?);";
			SQLiteStatement stmt = db.compileStatement(arraySQL);
			db.beginTransaction();
			
			try {
				for (int i = 0; i < object.getInfo().getId().size(); i++) {
					// The compiled statement is reused, so clearing removes the previous entry's
					// values; bindString rejects a null detail or content with
					// IllegalArgumentException, which is not caught here.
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
		// A query that throws leaves cursor null, and a cursor already closed is left alone.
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
			cursor = db.query("table_xml_explore_ultra_excl1000000",
					new String[]{"content"},"detail = ?" , new String[]{key}, null, null, null);
			// No ORDER BY is given, so with repeated details the first row SQLite yields supplies
			// the result; an empty result or any exception returns null.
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
	public final int count19()
	{
		AppDatabaseHelper dbAdapter = MainApplication.getSharedCache(context);
		dbAdapter.openDatabase();
		SQLiteDatabase db = dbAdapter.getWritableDatabase();
		// -1 is returned when the query fails or yields no row; otherwise it is the count(*)
		// value, such as 5 for five stored rows.
		int count = -1;
		Cursor cursor = null;
		try
		{
			cursor = db.query("table_xml_explore_ultra_excl1000000", new String[]{"count(*) as " + "rowsCount" }, null, null, null, null, null);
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
		String deleteQuery = "delete from table_xml_explore_ultra_excl1000000";
		// replaceRows receives both the delete and a callback into insertAll, and it alone
		// controls their sequence and the use of insertAll's result.
		AppDatabaseHelper.replaceRows(db, deleteQuery, () -> insertAll(object));
	}
}
