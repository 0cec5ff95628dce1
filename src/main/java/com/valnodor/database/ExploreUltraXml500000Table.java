/*
 * Stores detail/content text pairs from a parsed XML model in table_xml_explore_ultra_ww500000 and
 * returns the content stored for a detail key. insertAll loads every entry of the model inside one
 * transaction through a single compiled statement, getContent reads the first matching row,
 * getRowCount counts rows, and replaceAll passes a delete statement and an insertAll callback to
 * AppDatabaseHelper.replaceRows. Each method apart from the constructor opens the database through
 * the shared helper and takes a fresh writable handle.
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

public class ExploreUltraXml500000Table {

    protected SQLiteDatabase database;
    private Context context;

    public ExploreUltraXml500000Table(Context context) {
        this.context = context;
        // Filled at construction; the methods here fetch their own handle after openDatabase
        // rather than using this field.
        database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    /**
     * Any throw in the loop skips setTransactionSuccessful, so endTransaction discards all rows
     * inserted by this call. Only SQLException is turned into false; bindString with a null value
     * throws IllegalArgumentException, which propagates once the finally block has run.
     */
    public boolean insertAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper appDatabaseHelper = MainApplication.getSharedCache(context);
        appDatabaseHelper.openDatabase();
        SQLiteDatabase db = appDatabaseHelper.getWritableDatabase();
        try {
            SQLiteStatement insertStmt = db.compileStatement("INSERT INTO table_xml_explore_ultra_ww500000 (detail,content) VALUES (?, ?);");
            db.beginTransaction();
            try {
                for (int i = 0; i < xmlFileBaseModel.getInfo().getId().size(); i++) {
                    // Clears the last entry's bindings so each executeInsert uses only the current
                    // pair.
                    insertStmt.clearBindings();
                    insertStmt.bindString(1, xmlFileBaseModel.getInfo().getId().get(i).getDetail());
                    insertStmt.bindString(2, xmlFileBaseModel.getInfo().getId().get(i).getContent());
                    insertStmt.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                insertStmt.close();
            }
        } catch (SQLException e) {
            return false;
        }
        return true;
    }
    protected final void closeCursor(Cursor cursor)
    {
        if ((cursor != null) && (!cursor.isClosed()))
        {
            cursor.close();
        }
    }

    public String getContent(String detail) {

        AppDatabaseHelper appDatabaseHelper = MainApplication.getSharedCache(context);
        appDatabaseHelper.openDatabase();
        SQLiteDatabase db = appDatabaseHelper.getWritableDatabase();
        Cursor cursor = null;
        String content = null;
        try {
            String query = "detail = ?";
            cursor = db.query("table_xml_explore_ultra_ww500000", new String[]{"content"}, query, new String[]{detail}, null, null, null);
            // A repeated detail key returns only the first row's content; no match or any
            // exception returns null.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    content = cursor.getString(0);
                }
            }

        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
        return content;
    }

    public final int getRowCount()
    {
        AppDatabaseHelper appDatabaseHelper = MainApplication.getSharedCache(context);
        appDatabaseHelper.openDatabase();
        SQLiteDatabase db = appDatabaseHelper.getWritableDatabase();
        int count = -1;
        Cursor cursor = null;
        try
        {
            // count(*) always produces one row, so an empty table yields 0, while -1 means the
            // query threw.
            cursor = db.query("table_xml_explore_ultra_ww500000", new String[] { "count(*) as " + "rowsCount" }, null, null, null, null, null);
            if (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("rowsCount"));
            }
        }
        catch (Exception localException)
        {
            count = -1;
        }
        finally
        {
            closeCursor(cursor);
        }
        return count;
    }

    public void replaceAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper appDatabaseHelper = MainApplication.getSharedCache(context);
        appDatabaseHelper.openDatabase();
        SQLiteDatabase db = appDatabaseHelper.getWritableDatabase();

        // insertAll runs only when replaceRows calls the lambda; that helper decides the sequence
        // of the delete and the inserts.
        AppDatabaseHelper.replaceRows(db, "delete from table_xml_explore_ultra_ww500000", () -> insertAll(xmlFileBaseModel));
    }
}
