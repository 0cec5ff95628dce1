/*
 * Holds detail/content text pairs taken from a parsed XML model in
 * TABLE_XML_TRAVEL_POS_STUDENT_EXPLORE and returns the content for a detail key. insertAll writes
 * the model's entries in one transaction through a reused compiled statement, getContent reads the
 * first matching row, getRowCount counts rows and logs failures, and replaceAll gives
 * AppDatabaseHelper.replaceRows a delete statement and an insertAll callback. Every method except
 * the constructor opens the database through the shared helper and uses its own writable handle.
 */
package com.valnodor.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import app.database.AppDatabaseHelper;

import com.valnodor.MainApplication;
import com.valnodor.model.XmlFileBaseModel;

public class TravelPosStudentExploreTable {

    protected SQLiteDatabase database;
    private Context context;

    public TravelPosStudentExploreTable(Context context) {
        this.context = context;
        // Assigned at construction; the methods here take a fresh handle from the helper instead
        // of reading it.
        database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    /**
     * The batch commits only if every insert succeeds, since setTransactionSuccessful follows the
     * loop. SQLException returns false; an IllegalArgumentException from bindString on a null
     * value is not caught and reaches the caller once the finally block has rolled back the
     * transaction.
     */
    public boolean insertAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper appDatabaseHelper = MainApplication.getSharedCache(context);
        appDatabaseHelper.openDatabase();
        SQLiteDatabase db = appDatabaseHelper.getWritableDatabase();
        try {
            SQLiteStatement insertStmt = db.compileStatement("INSERT INTO TABLE_XML_TRAVEL_POS_STUDENT_EXPLORE (detail,content) VALUES (?, ?);");
            db.beginTransaction();
            try {
                for (int i = 0; i < xmlFileBaseModel.getInfo().getId().size(); i++) {
                    insertStmt.clearBindings();
                    insertStmt.bindString(1, xmlFileBaseModel.getInfo().getId().get(i).getDetail());
                    insertStmt.bindString(2, xmlFileBaseModel.getInfo().getId().get(i).getContent());
                    insertStmt.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                // Here the statement is closed before the transaction ends; both steps run in the
                // finally block whether or not the loop completed.
                insertStmt.close();
                db.endTransaction();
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
            cursor = db.query("TABLE_XML_TRAVEL_POS_STUDENT_EXPLORE", new String[]{"content"}, query, new String[]{detail}, null, null, null);
            // With several rows for one detail key only the first is returned; no match or any
            // exception leaves content null.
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
     * The log tag below is longer than the 23 characters Android lint accepts for tags, so that
     * lint warning is suppressed for this method.
     */
    @SuppressLint("LongLogTag")
    public final int getRowCount()
    {
        AppDatabaseHelper appDatabaseHelper = MainApplication.getSharedCache(context);
        appDatabaseHelper.openDatabase();
        SQLiteDatabase db = appDatabaseHelper.getWritableDatabase();
        int count = -1;
        Cursor cursor = null;
        try
        {
            cursor = db.query("TABLE_XML_TRAVEL_POS_STUDENT_EXPLORE", new String[] { "count(*) as " + "rowsCount" }, null, null, null, null, null);
            // The aggregate returns one row even when the table is empty, giving 0.
            if (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("rowsCount"));
            }
        }
        catch (Exception e)
        {
            // count needs no reset here: its only assignment comes after getInt has returned, so
            // any exception leaves it at -1.
            Log.e("TABLE_XML_TRAVEL_POS_STUDENT_EXPLORE", "getRowsCount()", e);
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

        // The lambda holds off insertAll until replaceRows calls it; the helper decides how the
        // delete and the inserts are ordered and grouped.
        AppDatabaseHelper.replaceRows(db, "delete from TABLE_XML_TRAVEL_POS_STUDENT_EXPLORE", () -> insertAll(xmlFileBaseModel));
    }

}
