/*
 * Stores detail/content text pairs from a parsed XML model in table_xml_combi_care_enhance and
 * looks content up by its detail key. insertAll writes every entry of the model in one transaction
 * with a reused compiled statement, getContent returns the content of the first row for a key,
 * getRowCount counts rows, and replaceAll hands a delete statement plus an insertAll callback to
 * AppDatabaseHelper.replaceRows. Apart from the constructor, each method asks the shared helper to
 * open the database and fetches a writable handle itself.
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

public class CombiCareEnhanceTable {

    protected SQLiteDatabase database;
    private Context context;

    public CombiCareEnhanceTable(Context context) {
        this.context = context;
        // Set once here; the methods below take their own handle from the helper instead of
        // reading this field.
        database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    /**
     * setTransactionSuccessful is reached only after the last row, so a throw inside the loop
     * makes endTransaction roll back every row of this call. Only SQLException becomes false; a
     * null detail or content makes bindString throw IllegalArgumentException, which reaches the
     * caller after the rollback.
     */
    public boolean insertAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper appDatabaseHelper = MainApplication.getSharedCache(context);
        appDatabaseHelper.openDatabase();
        SQLiteDatabase db = appDatabaseHelper.getWritableDatabase();
        try {
            SQLiteStatement insertStmt = db.compileStatement("INSERT INTO table_xml_combi_care_enhance (detail,content) VALUES (?, ?);");
            db.beginTransaction();
            try {
                for (int i = 0; i < xmlFileBaseModel.getInfo().getId().size(); i++) {
                    // Drops the previous entry's values before the next pair is bound to the same
                    // statement.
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
            cursor = db.query("table_xml_combi_care_enhance", new String[]{"content"}, query, new String[]{detail}, null, null, null);
            // With duplicate detail keys only the first row returned is read; no match, or any
            // exception, leaves content null.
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
            // The aggregate gives one row even for an empty table, so the result is 0 there; -1
            // stays only when the query throws.
            cursor = db.query("table_xml_combi_care_enhance", new String[] { "count(*) as " + "rowsCount" }, null, null, null, null, null);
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

        // The lambda defers insertAll until replaceRows invokes it; the order of delete and
        // insert, and whether they share a transaction, is set by that helper.
        AppDatabaseHelper.replaceRows(db, "delete from table_xml_combi_care_enhance", () -> insertAll(xmlFileBaseModel));
    }

}
