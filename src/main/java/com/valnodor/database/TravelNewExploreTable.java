/*
 * Keeps detail/content text pairs parsed from an XML model in TABLE_XML_TRAVEL_NEW_EXPLORE.
 * insertAll bulk-loads the model's entries in one transaction through one compiled statement,
 * getContent finds the content for a detail key with a raw SELECT, getRowCount counts rows with a
 * raw count query, and replaceAll passes a delete statement and an insertAll callback to
 * AppDatabaseHelper.replaceRows. Each of these methods opens the database through the shared
 * helper and takes a fresh writable handle rather than reading the field set in the constructor.
 */
package com.valnodor.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import app.database.AppDatabaseHelper;

import com.valnodor.MainApplication;
import com.valnodor.model.XmlFileBaseModel;

public class TravelNewExploreTable {


    protected SQLiteDatabase database;
    private Context context;

    public TravelNewExploreTable(Context context) {
        this.context = context;
        // Set once; the methods below obtain their own handle after openDatabase instead.
        database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    /**
     * setTransactionSuccessful comes only after the loop, so any exception inside it makes
     * endTransaction roll back every row from this call. Only SQLException maps to false; a null
     * detail or content makes bindString throw IllegalArgumentException, which propagates after
     * the finally block.
     */
    public boolean insertAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper appDatabaseHelper = MainApplication.getSharedCache(context);
        appDatabaseHelper.openDatabase();
        SQLiteDatabase db = appDatabaseHelper.getWritableDatabase();
        try {
            SQLiteStatement insertStmt = db.compileStatement("INSERT INTO TABLE_XML_TRAVEL_NEW_EXPLORE (detail,content) VALUES (?, ?);");
            db.beginTransaction();
            try {
                for (int i = 0; i < xmlFileBaseModel.getInfo().getId().size(); i++) {
                    // Removes the previous entry's bound values before the current pair is bound.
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
        String id = null;
        // SQLite matches table names case-insensitively, so the upper-case name here refers to the
        // same table whatever case it was created with. The detail key goes in as a bound
        // argument, so quotes inside it cannot alter the SQL.
        final String SELECT_RECORD_BY_COVERID_QUERY = "SELECT " + "content" + " FROM "
                + "TABLE_XML_TRAVEL_NEW_EXPLORE" + " WHERE detail = ?;";

        AppDatabaseHelper appDatabaseHelper = MainApplication.getSharedCache(context);
        appDatabaseHelper.openDatabase();
        SQLiteDatabase db = appDatabaseHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(SELECT_RECORD_BY_COVERID_QUERY, new String[]{detail});

            // id ends up holding the content column of the first matching row; no match, an empty
            // cursor, or any exception leaves it null.
            if ((cursor.getCount() > 0)) {
                if (cursor.moveToFirst()) {
                    id = cursor.getString(0);
                } else {
                    id = null;
                }
            } else {
                id = null;
            }
        } catch (Exception e) {
            id = null;
        } finally {
            closeCursor(cursor);
        }
        return id;
    }

    public final int getRowCount()
    {
        // Two spaces before "from" are harmless; the alias rowsCount is what the column lookup
        // below relies on.
        String SELECT_RECORDS_QUERY = "select count(*) as " + "rowsCount" + "  from " + "TABLE_XML_TRAVEL_NEW_EXPLORE";

        AppDatabaseHelper appDatabaseHelper = MainApplication.getSharedCache(context);
        appDatabaseHelper.openDatabase();
        SQLiteDatabase db = appDatabaseHelper.getWritableDatabase();
        Cursor cursor = null;
        int count = -1;
        try
        {
            cursor = db.rawQuery(SELECT_RECORDS_QUERY, null);

            if (cursor.moveToNext()) {
                // count(*) always yields one row, so an empty table gives 0.
                count = cursor.getInt(cursor.getColumnIndex("rowsCount"));
            }
        }
        catch (Exception e)
        {
            // The failure is logged with its stack trace and the method reports -1 instead of
            // throwing.
            Log.e("getRowsCount()", "getRowsCount()", e);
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

        // insertAll is deferred until replaceRows invokes the lambda; that helper fixes the order
        // of the delete and the inserts and any transaction around them.
        AppDatabaseHelper.replaceRows(db, "delete from TABLE_XML_TRAVEL_NEW_EXPLORE", () -> insertAll(xmlFileBaseModel));
    }

}
