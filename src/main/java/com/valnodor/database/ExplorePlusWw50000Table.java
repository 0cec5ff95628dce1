/*
 * Writes detail/content pairs from a parsed XML model to table_xml_explore_plus_ww50000 and reads
 * them back. insertAll inserts all entries in one transaction. replaceAll hands
 * AppDatabaseHelper.replaceRows a delete statement and a lambda that runs insertAll. findContent
 * looks up content by detail, and countRows counts rows. Each method calls openDatabase on the
 * shared helper and takes its own writable handle. Read failures become null or -1.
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

public class ExplorePlusWw50000Table {

    protected SQLiteDatabase database;

    private Context context;


    public ExplorePlusWw50000Table (Context pContext) {
        context = pContext;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(pContext);
        database = cacheHelper.getWritableDatabase();

    }

    /**
     * Returns true after every entry of getInfo().getId() is committed, even for an empty list,
     * and false on an SQLException. Other exceptions propagate after the rollback in finally, such
     * as bindString rejecting a null detail or content.
     */
    public boolean insertAll(XmlFileBaseModel xmlDataBaseModel) {
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            SQLiteStatement statement = database.compileStatement("INSERT INTO table_xml_explore_plus_ww50000 (detail,content) VALUES (?, ?);");
            // A single transaction means that if one insert fails, none of the batch's rows are
            // kept.
            database.beginTransaction();
            try {
                int size = xmlDataBaseModel.getInfo().getId().size();
                for (int i = 0; i < size; i++) {
                    statement.clearBindings();
                    statement.bindString(1, xmlDataBaseModel.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, xmlDataBaseModel.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                }
                // Only a completed loop sets this, so endTransaction commits all rows or rolls all
                // back.
                database.setTransactionSuccessful();
            } finally {
                // The nested finally closes the statement even if endTransaction itself throws.
                try {
                    database.endTransaction();
                } finally {
                    statement.close();
                }
            }
        } catch (SQLException e) {
            return false;
        }
        return true;
    }

    /**
     * Accepts null and already closed cursors, so the finally blocks can call it when the query
     * never produced one.
     */
    protected final void closeCursor(Cursor pCursor) {
        if (pCursor != null && !pCursor.isClosed()) {
            pCursor.close();
        }
    }

    /**
     * Returns the content stored for the detail, or null if no row matches or any exception is
     * thrown, since all are swallowed. No ORDER BY is given, so duplicate details return whichever
     * row comes first.
     */
    public String findContent(String detail) {
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        Cursor cursor = null;
        String content = null;
        try {
            cursor = database.query("table_xml_explore_plus_ww50000", new String[]{"content"}, "detail = ?", new String[]{detail}, null, null, null);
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

    /**
     * Returns the row count, or -1 if the query throws. count(*) yields one row for an empty
     * table, giving 0.
     */
    public final int countRows() {
        int returnCount = -1;
        Cursor cursor = null;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            cursor = database.query("table_xml_explore_plus_ww50000", new String[]{"count(*) as " + "rowsCount"}, null, null, null, null, null);
            if (cursor.moveToNext()) {
                returnCount = cursor.getInt(cursor.getColumnIndex("rowsCount"));
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
        return returnCount;
    }

    public void replaceAll(XmlFileBaseModel xmlDataBaseModel) {

        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        // The lambda calls insertAll but returns true whatever insertAll returned, so replaceRows
        // always receives true from it.
        AppDatabaseHelper.replaceRows(database, "delete from table_xml_explore_plus_ww50000", () -> {
            insertAll(xmlDataBaseModel);
            return true;
        });

    }

}
