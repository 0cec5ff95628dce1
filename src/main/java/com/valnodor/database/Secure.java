/*
 * Holds detail/content text pairs from a parsed XML model in table_xml_secure and answers content
 * lookups by detail. insertAll bulk-writes the model's entries in one transaction, while
 * findContent and getRowCount read them back. replaceAll gives a full-table delete and insertAll
 * to AppDatabaseHelper.replaceRows. Every method obtains its database from the shared helper after
 * calling openDatabase.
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

public class Secure {
    private Context context;
    protected SQLiteDatabase database;

    public Secure(Context context) {
        this.context = context;
        this.database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    public boolean insertAll(XmlFileBaseModel model) {

        AppDatabaseHelper basehelper = MainApplication.getSharedCache(context);
        basehelper.openDatabase();
        SQLiteDatabase db = basehelper.getWritableDatabase();

        try {

            final SQLiteStatement statement = db.compileStatement("INSERT INTO table_xml_secure (detail,content) VALUES (?, ?);");
            // The transaction is marked successful only after all entries are inserted, so a
            // failure partway makes endTransaction undo this call's earlier inserts. With 4
            // entries and a failure on the third, none stay.
            db.beginTransaction();
            int i = 0;
            try {
                // clearBindings resets the two placeholders before entry i's detail and content
                // are bound.
                while (i < model.getInfo().getId().size()) {
                    statement.clearBindings();
                    statement.bindString(1, model.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, model.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                    i++;
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                statement.close();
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
        // This query has no try around it, so an exception from it reaches the caller instead of
        // giving null.
        Cursor cursor = db.query("table_xml_secure",
                new String[]{"content"}, "detail =?", new String[]{String.valueOf(detail)},
                null, null, null);

        // moveToFirst is false when nothing matches, which leaves content null; otherwise the
        // first row's content is returned.
        if (cursor.moveToFirst())
            content= cursor.getString(0);

        closeCursor(cursor);
        return content;
    }


    public final int getRowCount() {

        AppDatabaseHelper basehelper = MainApplication.getSharedCache(context);
        basehelper.openDatabase();
        SQLiteDatabase db = basehelper.getWritableDatabase();

        int rowsCount = -1;
        Cursor cursor = null;
        try {
            // An empty table still yields one count(*) row with 0; -1 stays only when the query
            // throws.
            cursor = db.query("table_xml_secure",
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

        // The delete and the inserts share one transaction, so the old rows stay whenever the new
        // inserts fail.
        String query = "delete from table_xml_secure";
        AppDatabaseHelper.replaceRows(db, query, () -> insertAll(model));

    }
}
