/*
 * Keeps detail/content text pairs from a parsed XML model in TABLE_XML_HEALTH_CARE_2 and returns
 * the content for a given detail. insertAll writes all entries through one compiled statement
 * inside a transaction, while findContent and getRowCount read the table. replaceAll passes a
 * delete of all rows together with insertAll to AppDatabaseHelper.replaceRows. Each method gets
 * the shared helper, calls openDatabase, and uses the writable database returned then.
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

public class HealthCare {
    private Context context;
    protected SQLiteDatabase database;

    public HealthCare(Context context) {
        this.context = context;
        this.database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    public boolean insertAll(XmlFileBaseModel model) {

        AppDatabaseHelper basehelper = MainApplication.getSharedCache(context);
        basehelper.openDatabase();
        SQLiteDatabase db = basehelper.getWritableDatabase();

        try {

            final SQLiteStatement statement = db.compileStatement("INSERT INTO TABLE_XML_HEALTH_CARE_2 (detail,content) VALUES (?, ?);");
            // setTransactionSuccessful is reached only after the last entry, so any exception in
            // the loop leaves the transaction unmarked and endTransaction rolls every insert back.
            db.beginTransaction();
            int i = 0;
            try {
                // Each pass clears the previous bindings and binds entry i's detail and content to
                // the two placeholders; an empty list inserts nothing and still commits.
                while (i < model.getInfo().getId().size()) {
                    statement.clearBindings();
                    statement.bindString(1, model.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, model.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                    i++;
                }
                db.setTransactionSuccessful();
            } finally {
                // The nested finally closes the statement even when endTransaction itself throws.
                try {
                    db.endTransaction();
                } finally {
                    statement.close();
                }
            }
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    protected final void closeCursor(Cursor c) {
        if (c != null && !c.isClosed())
            c.close();
    }

    public String findContent(String detail) {

        AppDatabaseHelper basehelper = MainApplication.getSharedCache(context);
        basehelper.openDatabase();
        SQLiteDatabase db = basehelper.getWritableDatabase();

        String content = null;
        Cursor cursor = null;
        try {
            // Takes content from the first matching row, or null when nothing matches or the query
            // throws. When two rows share detail "x", the cursor's first row wins.
            cursor = db.query("TABLE_XML_HEALTH_CARE_2",
                    new String[]{"content"}, "detail =?", new String[]{String.valueOf(detail)},
                    null, null, null);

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


    public final int getRowCount() {

        AppDatabaseHelper basehelper = MainApplication.getSharedCache(context);
        basehelper.openDatabase();
        SQLiteDatabase db = basehelper.getWritableDatabase();

        int rowsCount = -1;
        Cursor cursor = null;
        try {
            // count(*) returns one row even for an empty table, giving 0; -1 remains only if the
            // query throws.
            cursor = db.query("TABLE_XML_HEALTH_CARE_2",
                    new String[]{"count(*)" + " as " + "rowsCount"}, null, null, null,
                    null, null);
            if (cursor.moveToNext()) {
                rowsCount = cursor.getInt(cursor.getColumnIndex("rowsCount"));
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
        return rowsCount;
    }

    public void replaceAll(XmlFileBaseModel model) {

        AppDatabaseHelper basehelper = MainApplication.getSharedCache(context);
        basehelper.openDatabase();
        SQLiteDatabase db = basehelper.getWritableDatabase();

        // The delete and insertAll share one transaction, so the old rows stay if insertAll
        // returns false.
        String query = "delete from TABLE_XML_HEALTH_CARE_2";
        AppDatabaseHelper.replaceRows(db, query, () -> insertAll(model));

    }
}
