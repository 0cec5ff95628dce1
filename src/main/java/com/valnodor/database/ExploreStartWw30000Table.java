/*
 * Holds detail/content pairs of a parsed XML model in table_xml_explore_start_ww30000. insertAll
 * stores every entry inside one transaction. replaceAll passes AppDatabaseHelper.replaceRows a
 * delete statement and insertAll. findContent retrieves content by detail, and countRows counts
 * rows. Every method calls openDatabase on the shared helper and takes its own writable handle.
 * Read errors are converted to null or -1.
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

public class ExploreStartWw30000Table {

    protected SQLiteDatabase database;

    private Context context;


    public ExploreStartWw30000Table(Context pContext) {
        context = pContext;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(pContext);
        database = cacheHelper.getWritableDatabase();

    }

    /**
     * Returns true after all entries of getInfo().getId() are committed, with an empty list also
     * returning true. Returns false for an SQLException. Other exceptions reach the caller after
     * finally rolls the batch back, for example a null model or a null value rejected by
     * bindString.
     */
    public boolean insertAll(XmlFileBaseModel xmlDataBaseModel) {
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            SQLiteStatement statement = database.compileStatement("INSERT INTO table_xml_explore_start_ww30000 (detail,content) VALUES (?, ?);");
            // Inserting inside one transaction keeps a failure partway through from leaving a
            // partial batch.
            database.beginTransaction();
            try {

                int size = xmlDataBaseModel.getInfo().getId().size();
                for (int i = 0; i < size; i++) {
                    statement.clearBindings();
                    statement.bindString(1, xmlDataBaseModel.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, xmlDataBaseModel.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                }
                // Set only after the last insert, so endTransaction commits the full batch. An
                // earlier exception rolls everything back.
                database.setTransactionSuccessful();
            } finally {
                // The statement is closed before the transaction ends; both steps run on success
                // and on failure.
                statement.close();
                database.endTransaction();
            }
        } catch (SQLException e) {
            return false;
        }
        return true;
    }

    /**
     * Null-safe and skips closed cursors, so finally blocks can call it after a query that threw.
     */
    protected final void closeCursor(Cursor pCursor) {
        if (pCursor != null && !pCursor.isClosed()) {
            pCursor.close();
        }
    }

    /**
     * Returns the content for the detail, or null when nothing matches or an exception occurs, as
     * each one is swallowed. Repeated details yield the first row SQLite returns, since there is
     * no ORDER BY.
     */
    public String findContent(String detail) {
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        Cursor cursor = null;
        String content = null;
        try {
            cursor = database.query("table_xml_explore_start_ww30000", new String[]{"content"}, "detail = ?", new String[]{detail}, null, null, null);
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
     * Returns the row count, or -1 on a thrown exception. count(*) always gives one row, so an
     * empty table returns 0.
     */
    public final int countRows() {
        int returnCount = -1;
        Cursor cursor = null;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            cursor = database.query("table_xml_explore_start_ww30000", new String[]{"count(*) as " + "rowsCount"}, null, null, null, null, null);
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
     * replaceRows receives the delete statement and a lambda that returns insertAll's true/false
     * result.
     */
    public void replaceAll(XmlFileBaseModel xmlDataBaseModel) {

        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        AppDatabaseHelper.replaceRows(database, "delete from table_xml_explore_start_ww30000", () -> insertAll(xmlDataBaseModel));

    }

}
