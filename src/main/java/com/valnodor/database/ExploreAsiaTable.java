/*
 * Saves and reads detail/content pairs from a parsed XML model in table_xml_explore_asia.
 * insertAll writes every entry inside one transaction. replaceAll supplies
 * AppDatabaseHelper.replaceRows with a delete statement and a call to insertAll. findContent looks
 * up content by detail, and countRows counts rows. Each method opens the shared helper and takes a
 * fresh writable handle. Failed reads return null or -1 instead of throwing.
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

public class ExploreAsiaTable {

    protected SQLiteDatabase database;

    private Context context;


    public ExploreAsiaTable(Context pContext) {
        context = pContext;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(pContext);
        database = cacheHelper.getWritableDatabase();

    }

    /**
     * Returns true when every entry of getInfo().getId() has been committed; zero entries commit
     * an empty transaction and also return true. An SQLException gives false. Other exceptions,
     * for example from a null model or a null value passed to bindString, leave after the finally
     * block has rolled back.
     */
    public boolean insertAll(XmlFileBaseModel xmlDataBaseModel) {
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            SQLiteStatement statement = database.compileStatement("INSERT INTO table_xml_explore_asia (detail,content) VALUES (?, ?);");
            // One transaction for the batch means a failure partway through leaves no rows from
            // this call.
            database.beginTransaction();
            try {

                int size = xmlDataBaseModel.getInfo().getId().size();
                for (int i = 0; i < size; i++) {
                    statement.clearBindings();
                    statement.bindString(1, xmlDataBaseModel.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, xmlDataBaseModel.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                }
                // Only a loop that ran to the end reaches this mark, so endTransaction commits all
                // rows or none.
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
     * Safe on null and on cursors already closed, so finally blocks may call it after a query that
     * threw.
     */
    protected final void closeCursor(Cursor pCursor) {
        if (pCursor != null && !pCursor.isClosed()) {
            pCursor.close();
        }
    }

    /**
     * Returns content for the detail, or null if nothing matches or any exception is raised, since
     * the catch drops them all. A detail present in several rows gives the first row SQLite
     * returns, as no order is set.
     */
    public String findContent(String detail) {

        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        Cursor cursor = null;
        String content = null;
        try {
            cursor = database.query("table_xml_explore_asia", new String[]{"content"}, "detail = ?", new String[]{detail}, null, null, null);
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
     * Row count of the table, or -1 on a thrown exception. count(*) returns one row for an empty
     * table, so that case is 0.
     */
    public final int countRows() {
        int returnCount = -1;
        Cursor cursor = null;
        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        try {
            cursor = database.query("table_xml_explore_asia", new String[]{"count(*) as " + "rowsCount"}, null, null, null, null, null);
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
     * replaceRows receives this table's delete statement and a lambda that returns insertAll's
     * success flag.
     */
    public void replaceAll(XmlFileBaseModel xmlDataBaseModel) {

        AppDatabaseHelper cacheHelper = MainApplication.getSharedCache(context);
        cacheHelper.openDatabase();
        SQLiteDatabase database = cacheHelper.getWritableDatabase();
        AppDatabaseHelper.replaceRows(database, "delete from table_xml_explore_asia", () -> insertAll(xmlDataBaseModel));

    }

}
