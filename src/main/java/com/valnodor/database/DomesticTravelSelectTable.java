/*
 * Keeps the detail/content pairs of a parsed XML model in TABLE_XML_DOMESTIC_TRAVEL_SELECT. Writes
 * go through insertAll, a single transaction over all entries, or through replaceAll, which hands
 * a delete statement and insertAll to AppDatabaseHelper.replaceRows. Reads are findContent, a
 * lookup by detail, and countRows. Every method calls openDatabase on the shared helper before
 * taking its own writable handle. Read errors are swallowed into null or -1.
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

public class DomesticTravelSelectTable {

    protected SQLiteDatabase database;

    private Context context;

    public DomesticTravelSelectTable(Context pContext) {
        context = pContext;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(pContext);
        database = cacheHelper.getWritableDatabase();

    }

    /**
     * Returns true after all entries of getInfo().getId() are inserted and committed; an empty
     * list still returns true. Returns false only for an SQLException. Anything else propagates
     * once the finally block has ended the transaction without committing, such as a null model or
     * a null string given to bindString.
     */
    public boolean insertAll(XmlFileBaseModel xmlDataBaseModel) {

        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            SQLiteStatement statement = database.compileStatement("INSERT INTO TABLE_XML_DOMESTIC_TRAVEL_SELECT (detail,content) VALUES (?, ?);");
            // All inserts share one transaction, so if the third of five rows fails, none of the
            // five remain.
            database.beginTransaction();
            try {

                int size = xmlDataBaseModel.getInfo().getId().size();
                for (int i = 0; i < size; i++) {
                    statement.clearBindings();
                    statement.bindString(1, xmlDataBaseModel.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, xmlDataBaseModel.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                }
                // Set only after the loop completes. Without it, endTransaction rolls back every
                // row inserted above.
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
     * Tolerates a null or already closed cursor, so it can be called from finally when the query
     * failed early.
     */
    protected final void closeCursor(Cursor pCursor) {
        if (pCursor != null && !pCursor.isClosed()) {
            pCursor.close();
        }
    }

    /**
     * Yields the first matching content, or null when no row has this detail or an exception
     * occurs. Every exception is caught and dropped. Without an ORDER BY, duplicates of a detail
     * return whichever row comes first.
     */
    public String findContent(String detail) {

        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        Cursor cursor = null;
        String content = null;
        try {
            cursor = database.query("TABLE_XML_DOMESTIC_TRAVEL_SELECT", new String[]{"content"}, "detail = ?", new String[]{detail}, null, null, null);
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
     * Gives the number of rows, or -1 when the query throws. An empty table returns 0, because
     * count(*) produces one row even then.
     */
    public final int countRows() {
        int returnCount = -1;
        Cursor cursor = null;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            cursor = database.query("TABLE_XML_DOMESTIC_TRAVEL_SELECT", new String[]{"count(*) as " + "rowsCount"}, null, null, null, null, null);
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
     * The lambda given to replaceRows returns insertAll's true/false result, beside the delete
     * statement for this table.
     */
    public void replaceAll(XmlFileBaseModel xmlDataBaseModel) {
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        AppDatabaseHelper.replaceRows(database, "delete from TABLE_XML_DOMESTIC_TRAVEL_SELECT", () -> insertAll(xmlDataBaseModel));
    }
}
