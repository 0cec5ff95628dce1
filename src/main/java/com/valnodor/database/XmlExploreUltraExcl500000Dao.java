/*
 * Caches the detail/content string pairs of an XmlFileBaseModel in
 * table_xml_explore_ultra_excl500000 and looks up content by detail. insertAll writes every pair
 * through one compiled INSERT inside a single transaction, and replaceAll hands a delete of the
 * whole table plus an insertAll callback to AppDatabaseHelper.replaceRows. Each method fetches the
 * shared AppDatabaseHelper again and calls openDatabase before getWritableDatabase, working on a
 * local handle that shadows the db field.
 */
package com.valnodor.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.AppDatabaseHelper;

import com.valnodor.MainApplication;
import com.valnodor.model.Id;
import com.valnodor.model.XmlFileBaseModel;

public class XmlExploreUltraExcl500000Dao {

	private Context context;
	protected SQLiteDatabase		db;

	public XmlExploreUltraExcl500000Dao(Context ctx) 
	{
		this.context = ctx;	
		db = MainApplication.getSharedCache(context).getWritableDatabase();
	}

	public boolean insertAll(XmlFileBaseModel list) {
		AppDatabaseHelper cache = MainApplication.getSharedCache(context);
		cache.openDatabase();
		SQLiteDatabase db = cache.getWritableDatabase();
		try{
			String sql = "INSERT INTO table_xml_explore_ultra_excl500000 (detail,content) VALUES (?, ?);";
			SQLiteStatement statement = db.compileStatement(sql);
			// If anything throws in the loop, setTransactionSuccessful is skipped and
			// endTransaction rolls back the whole batch; only an SQLException becomes false.
			db.beginTransaction();
			try {
				for (int i = 0; i < list.getInfo().getId().size(); i++) {
					statement.clearBindings();
					// Three Id entries mean three executeInsert calls and one commit; bindString
					// rejects null with IllegalArgumentException, which the SQLException catch
					// does not handle.
					statement.bindString(1, ((Id) list.getInfo().getId().get(i)).getDetail());
					statement.bindString(2, ((Id) list.getInfo().getId().get(i)).getContent());
					statement.executeInsert();
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				statement.close();
			}

		}  catch(SQLException s){
			return false;
		}
		return true;
	}	

	protected final void closeCursor( Cursor cursor ) {
		if (cursor == null || cursor.isClosed())
			return;
		cursor.close();
	}

	/**
	 * Returns the content of the first matching row, or null when nothing matches or the query
	 * fails; insertAll does not stop duplicate detail values.
	 */
	public String getContent(String detail) {
		String key = null;
		AppDatabaseHelper cache = MainApplication.getSharedCache(context);
		cache.openDatabase();
		SQLiteDatabase db = cache.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query("table_xml_explore_ultra_excl500000",new String[] { "content" } ,
					"detail = ?" , new String[] { detail }, null, null, null );

			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					key = cursor.getString(0);
				}
			}
		}
		catch(Exception e ){

		} finally {
			closeCursor(cursor);
		}
		return key;
	}

	public final int getRowCount() {
		AppDatabaseHelper cache = MainApplication.getSharedCache(context);
		cache.openDatabase();
		SQLiteDatabase db = cache.getWritableDatabase();
		// -1 separates a failed query from an empty table's 0.
		int count = -1;
		Cursor cursor = null;
		try {
			String str = "count(*) as " + "rowsCount";
			cursor = db.query("table_xml_explore_ultra_excl500000" , 
					new String[] { str }, null , null, null, null, null);
			if (cursor.moveToNext()) {
				count = cursor.getInt(cursor.getColumnIndex("rowsCount"));
			}
		} catch (Exception _e) {
		} finally {
			closeCursor(cursor);
		}
		return count;
	}
	
	public void replaceAll(XmlFileBaseModel list){

		AppDatabaseHelper cache = MainApplication.getSharedCache(context);
		cache.openDatabase();
		SQLiteDatabase db = cache.getWritableDatabase();
		// replaceAll returns nothing, so whether insertAll succeeded is not reported from here.
		AppDatabaseHelper.replaceRows(db, "delete from table_xml_explore_ultra_excl500000", () -> insertAll(list));

	}

}
