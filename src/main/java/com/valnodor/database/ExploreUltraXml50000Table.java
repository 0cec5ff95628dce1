/*
 * Keeps detail/content text pairs from a parsed XML model in table_xml_explore_ultra_ww50000 and
 * looks content up by detail key. insertAll writes the model's entries inside one transaction with
 * one compiled, rebound statement, getContent returns the first matching content, getRowCount
 * counts rows, and replaceAll gives AppDatabaseHelper.replaceRows a delete statement and a
 * callback that runs insertAll. Every method except the constructor opens the database through the
 * shared helper and uses its own writable handle.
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

public class ExploreUltraXml50000Table {

    protected SQLiteDatabase database;
    private Context context;

    public ExploreUltraXml50000Table(Context context) {
        this.context = context;
        // Assigned once here; the other methods take a fresh handle from the helper instead.
        database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    /**
     * The transaction is marked successful only after every entry has been inserted, so a failure
     * partway rolls back the whole batch. SQLException yields false, but an
     * IllegalArgumentException from bindString on a null value is not caught and reaches the
     * caller after the rollback.
     */
    public boolean insertAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper appDatabaseHelper = MainApplication.getSharedCache(context);
        appDatabaseHelper.openDatabase();
        SQLiteDatabase db = appDatabaseHelper.getWritableDatabase();
        try {
            SQLiteStatement insertStmt = db.compileStatement("INSERT INTO table_xml_explore_ultra_ww50000 (detail,content) VALUES (?, ?);");
            db.beginTransaction();
            try {
                for (int i = 0; i < xmlFileBaseModel.getInfo().getId().size(); i++) {
                    // Resets the statement's parameters before the next entry's detail and content
                    // are bound.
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
            cursor = db.query("table_xml_explore_ultra_ww50000", new String[]{"content"}, query, new String[]{detail}, null, null, null);
            // For a detail key stored more than once only the first row's content comes back; no
            // row or any exception yields null.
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
            // The aggregate returns one row for any table, so 0 means empty and -1 means the query
            // failed.
            cursor = db.query("table_xml_explore_ultra_ww50000", new String[] { "count(*) as " + "rowsCount" }, null, null, null, null, null);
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

        // The lambda postpones insertAll until replaceRows calls it; ordering and transaction
        // scope come from that helper.
        AppDatabaseHelper.replaceRows(db, "delete from table_xml_explore_ultra_ww50000", () -> insertAll(xmlFileBaseModel));
    }

}
