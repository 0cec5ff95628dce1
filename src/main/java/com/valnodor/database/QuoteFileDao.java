/*
 * Manages rows of the SQLite table table_xml_files, each holding a name, an update_status and a
 * url, with queries keyed by name. Reads and updateStatus fetch the shared AppDatabaseHelper from
 * MainApplication on each call. insert, the deletes and updateByName use the writable database
 * captured by the constructor. toContentValues maps a QuoteFileModel onto the three columns for
 * both insert and updateByName. Most database methods turn failures into null, 0 or -1 rather than
 * exceptions.
 */
package com.valnodor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.AppDatabaseHelper;
import com.valnodor.MainApplication;
import com.valnodor.model.QuoteFileModel;

public class QuoteFileDao {

    private Context  context;
    protected SQLiteDatabase database;

    public QuoteFileDao(Context context) {
        this.context = context;
        database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    protected final void closeCursor(Cursor c) {
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }

    // Number of rows in the table, or -1 if the query fails.
    public final int count() {
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        int count = -1;
        Cursor c = null;
        try {
            c = sqLiteDatabase.query("table_xml_files", new String[] { "count(*) as " + "rowsCount" },
                    null, null, null, null, null);
            if (c.moveToNext())
                count = c.getInt(c.getColumnIndex("rowsCount"));
        } catch (Exception e) {
        } finally {
            closeCursor(c);
        }

        return count;
    }
    public String getUpdateStatus(String name){
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        // The query sits outside the try, so an exception from it reaches the caller; only closing
        // the cursor is guarded.
        Cursor cursor=sqLiteDatabase.query("table_xml_files", new String[]{"update_status"},"name = ?",new String[]{String.valueOf(name)},null,null,null);
        try {
            // Takes the first row with this name, or returns null when the name is absent.
            if(cursor.moveToFirst()){
                return cursor.getString(0);
            }
            return null;
        } finally {
            closeCursor(cursor);
        }
    }
    public String getUrl(String name){
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();

        Cursor cursor = null;
        String value=null;
        try {
            // Unlike in getUpdateStatus, errors here are swallowed and give null.
            cursor=sqLiteDatabase.query("table_xml_files", new String[]{"url"},"name = ?",new String[]{String.valueOf(name)},null,null,null);
            if(cursor.moveToFirst()){
                value = cursor.getString(0);
            }
        }catch(Exception e){

        }finally {
            closeCursor(cursor);
        }
        return value;
    }

    public void updateStatus(String name, String status) {
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        ContentValues values =new ContentValues();
        values.put("update_status", status);
        // Sets update_status on every row with this name; an unknown name changes nothing.
        sqLiteDatabase.update("table_xml_files", values,"name"+"= ?", new String[] { name });
    }

    protected ContentValues toContentValues(final QuoteFileModel o) {
        ContentValues cv = new ContentValues();
        cv.put("name", o.getName());
        cv.put("update_status", o.getUpdate_status());
        cv.put("url",o.getUrl());
        return cv;
    }

    /**
     * Returns the boxed Integer 1 when insert returns without throwing, and -1 after printing an
     * exception. The row id from SQLiteDatabase.insert is not passed on.
     */
    public final Object insert(final QuoteFileModel o) {
        try {

            database.insert("table_xml_files", null, toContentValues(o));
            return 1;
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    public final int deleteByName(String name) {

        try{
            // Returns how many rows were removed, which is 0 both for no match and after a
            // swallowed exception.
            return database.delete("table_xml_files", "name = ? ", new String[]{String.valueOf(name)});
        }catch (Exception e){

        }
        return 0;
    }

    public final int deleteAll() {
        try{
            // Passing "1" rather than null asks SQLiteDatabase.delete to report the number of
            // removed rows instead of 0.
            return database.delete("table_xml_files","1",null);
        }catch (Exception e){

        }

        return 0;
    }

    public final int updateByName(String name, QuoteFileModel o) {
        try {
            // Overwrites all three columns, name included, so rows found by name take o's name,
            // which may differ. Returns the number of rows changed.
            return database.update("table_xml_files", toContentValues(o), "name = ? ", new String[]{String.valueOf(name)});
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
}
