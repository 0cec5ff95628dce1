/*
 * Loads detail/content pairs from a parsed XML model into table_xml_explore_canada and reads them
 * back. insertAll writes all entries in one transaction. replaceAll gives
 * AppDatabaseHelper.replaceRows a delete statement and a call to insertAll. findContent fetches
 * content by detail, and countRows counts rows. Each method calls openDatabase on the shared
 * helper and takes its own writable handle. Read failures are turned into null or -1.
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

public class ExploreCanadaTable {

    protected SQLiteDatabase database;

    private Context context;


    public ExploreCanadaTable(Context pContext) {
        context = pContext;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(pContext);
        database = cacheHelper.getWritableDatabase();

    }

    /**
     * Returns true after every entry of getInfo().getId() is committed, including an empty list,
     * and false on an SQLException. Other exceptions reach the caller after the batch is rolled
     * back in finally, for example bindString refusing a null detail or content.
     */
    public boolean insertAll(XmlFileBaseModel xmlDataBaseModel) {
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            SQLiteStatement statement = database.compileStatement("INSERT INTO table_xml_explore_canada (detail,content) VALUES (?, ?);");
            // Wrapping the loop in a transaction keeps a failed batch from leaving some of its
            // rows behind.
            database.beginTransaction();
            try {

                int size = xmlDataBaseModel.getInfo().getId().size();
                for (int i = 0; i < size; i++) {
                    statement.clearBindings();
                    statement.bindString(1, xmlDataBaseModel.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, xmlDataBaseModel.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                }
                // Marked only after the last insert. If anything throws earlier, endTransaction
                // rolls back every row of this call.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                statement.close();
            }

        } catch (SQLException e) {
            return false;
        }
        return true;
    }

    /**
     * Ignores null and closed cursors, so the finally blocks below can call it whether or not the
     * query produced a cursor.
     */
    protected final void closeCursor(Cursor pCursor) {
        if (pCursor != null && !pCursor.isClosed()) {
            pCursor.close();
        }
    }


    /**
     * Returns the content matching the detail, or null when there is no match or an exception
     * occurs, as every exception is swallowed. Repeated details return the first row SQLite gives,
     * since no ordering is requested.
     */
    public String findContent(String detail) {

        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        Cursor cursor = null;
        String content = null;
        try {
            cursor = database.query("table_xml_explore_canada", new String[]{"content"}, "detail = ?", new String[]{detail}, null, null, null);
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
     * Returns the row count, or -1 if the query throws. count(*) always returns one row, so an
     * empty table reads as 0.
     */
    public final int countRows() {
        int returnCount = -1;
        Cursor cursor = null;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            cursor = database.query("table_xml_explore_canada", new String[]{"count(*) as " + "rowsCount"}, null, null, null, null, null);
            if (cursor.moveToNext()) {
                returnCount = cursor.getInt(cursor.getColumnIndex("rowsCount"));
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
        return returnCount;
    }


    /**
     * replaceRows gets the delete statement and a lambda that reports insertAll's true/false
     * outcome.
     */
    public void replaceAll(XmlFileBaseModel xmlDataBaseModel) {

        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        AppDatabaseHelper.replaceRows(database, "delete from table_xml_explore_canada", () -> insertAll(xmlDataBaseModel));

    }

}
