/*
 * Stores the detail/content pairs of a parsed XML model in TABLE_XML_CRITICAL_MEDICLAIM_SELECT and
 * reads them back by detail. insertAll loads every entry in one transaction, and replaceAll passes
 * a delete statement plus insertAll to AppDatabaseHelper.replaceRows. findContent and countRows
 * read the table. Each method calls openDatabase on the shared helper and takes its own writable
 * handle. Read failures come back as null or -1 rather than as exceptions.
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

public class CriticalMediclaimSelectTable {

    protected SQLiteDatabase database;

    private Context context;


    public CriticalMediclaimSelectTable(Context pContext) {
        this.context = pContext;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(pContext);
        database = cacheHelper.getWritableDatabase();
    }

    /**
     * Returns true once every entry of getInfo().getId() is committed, which includes an empty
     * list committing nothing. Returns false on an SQLException. Other exceptions propagate after
     * the finally block rolls the batch back, for example bindString rejecting a null detail or
     * content.
     */
    public boolean insertAll(XmlFileBaseModel xmlDataBaseModel) {
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            SQLiteStatement statement = database.compileStatement("INSERT INTO TABLE_XML_CRITICAL_MEDICLAIM_SELECT (detail,content) VALUES (?, ?);");
            database.beginTransaction();
            try {
                int size = xmlDataBaseModel.getInfo().getId().size();
                for (int i = 0; i < size; i++) {
                    statement.clearBindings();
                    statement.bindString(1, xmlDataBaseModel.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, xmlDataBaseModel.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                }
                // Reached only after every row has been inserted, so endTransaction commits the
                // whole batch. An exception before this line leaves the mark unset, and all rows
                // roll back.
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
     * Checks for null and skips an already closed cursor, so a finally block can call it even when
     * the query threw before a cursor was assigned.
     */
    protected final void closeCursor(Cursor pCursor) {
        if (pCursor != null && !pCursor.isClosed()) {
            pCursor.close();
        }
    }

    /**
     * Returns the content stored for the detail, or null when no row matches or anything throws,
     * since every exception is swallowed. There is no ORDER BY, so a detail stored twice yields
     * whichever row SQLite returns first.
     */
    public String findContent(String detail) {
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        Cursor cursor = null;
        String content = null;
        try {
            cursor = database.query("TABLE_XML_CRITICAL_MEDICLAIM_SELECT", new String[]{"content"}, "detail = ?", new String[]{detail}, null, null, null);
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
     * Returns the row count, or -1 if the query throws. count(*) always yields exactly one row, so
     * an empty table gives 0, not -1.
     */
    public final int countRows() {
        int returnCount = -1;
        Cursor cursor = null;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            cursor = database.query("TABLE_XML_CRITICAL_MEDICLAIM_SELECT", new String[]{"count(*) as " + "rowsCount"}, null, null, null, null, null);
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
     * Gives replaceRows the delete statement and a lambda whose result is insertAll's success
     * flag.
     */
    public void replaceAll(XmlFileBaseModel xmlDataBaseModel) {
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        AppDatabaseHelper.replaceRows(database, "delete from TABLE_XML_CRITICAL_MEDICLAIM_SELECT", () -> insertAll(xmlDataBaseModel));
    }
}
