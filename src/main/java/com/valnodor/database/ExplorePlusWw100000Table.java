/*
 * Persists detail/content pairs from a parsed XML model in table_xml_explore_plus_ww100000.
 * insertAll inserts every entry within a single transaction. replaceAll gives
 * AppDatabaseHelper.replaceRows a delete statement plus insertAll. findContent reads content by
 * detail, and countRows counts rows. Every method calls openDatabase on the shared helper and then
 * takes its own writable handle. Read errors surface only as null or -1.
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

public class ExplorePlusWw100000Table {

    protected SQLiteDatabase database;

    private Context context;


    public ExplorePlusWw100000Table(Context pContext) {
        context = pContext;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(pContext);
        database = cacheHelper.getWritableDatabase();

    }

    /**
     * Returns true once all entries of getInfo().getId() are committed; an empty list commits
     * nothing and returns true. An SQLException returns false. Other exceptions, such as from a
     * null model or a null string given to bindString, propagate after the finally block rolls
     * back.
     */
    public boolean insertAll(XmlFileBaseModel xmlDataBaseModel) {
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            SQLiteStatement statement = database.compileStatement("INSERT INTO table_xml_explore_plus_ww100000 (detail,content) VALUES (?, ?);");
            // Grouping the inserts in a transaction ensures a mid-batch failure leaves none of
            // this call's rows.
            database.beginTransaction();
            try {

                int size = xmlDataBaseModel.getInfo().getId().size();
                for (int i = 0; i < size; i++) {
                    statement.clearBindings();
                    statement.bindString(1, xmlDataBaseModel.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, xmlDataBaseModel.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                }
                // Reached only if every insert succeeded. Skipping it makes endTransaction discard
                // the whole batch.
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
     * Handles null and already closed cursors, so a finally block can call it when the query threw
     * before assignment.
     */
    protected final void closeCursor(Cursor pCursor) {
        if (pCursor != null && !pCursor.isClosed()) {
            pCursor.close();
        }
    }

    /**
     * Returns the content for the detail, or null when no row matches or any exception is thrown
     * and swallowed. With no ORDER BY, a detail stored in several rows returns whichever SQLite
     * yields first.
     */
    public String findContent(String detail) {

        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        Cursor cursor = null;
        String content = null;
        try {
            cursor = database.query("table_xml_explore_plus_ww100000", new String[]{"content"}, "detail = ?", new String[]{detail}, null, null, null);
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
     * Count of rows, or -1 when the query throws. An empty table returns 0, since count(*) still
     * yields one row.
     */
    public final int countRows() {
        int returnCount = -1;
        Cursor cursor = null;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            cursor = database.query("table_xml_explore_plus_ww100000", new String[]{"count(*) as " + "rowsCount"}, null, null, null, null, null);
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
     * replaceRows is given the delete statement and a lambda that returns insertAll's success
     * flag.
     */
    public void replaceAll(XmlFileBaseModel xmlDataBaseModel) {

        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        AppDatabaseHelper.replaceRows(database, "delete from table_xml_explore_plus_ww100000", () -> insertAll(xmlDataBaseModel));

    }

}
