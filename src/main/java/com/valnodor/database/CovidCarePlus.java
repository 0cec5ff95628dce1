/*
 * Keeps detail/content text pairs from a parsed XML model in TABLE_XML_HEALTH_COVID and looks
 * content up by its detail key. insertAll writes the model's entries in one transaction through a
 * single compiled statement, while findContent and getRowCount read them back. replaceAll hands a
 * delete of all rows plus insertAll to AppDatabaseHelper.replaceRows. Every method fetches the
 * shared helper, calls openDatabase and takes its writable database at call time.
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

public class CovidCarePlus {
    private Context context;
    protected SQLiteDatabase database;

    public CovidCarePlus(Context context) {
        this.context = context;
        this.database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    public boolean insertAll(XmlFileBaseModel model) {

        AppDatabaseHelper basehelper = MainApplication.getSharedCache(context);
        basehelper.openDatabase();
        SQLiteDatabase db = basehelper.getWritableDatabase();

        try {

            final SQLiteStatement statement = db.compileStatement("INSERT INTO TABLE_XML_HEALTH_COVID (detail,content) VALUES (?, ?);");
            // The transaction starts after the statement is compiled, so a compile failure reaches
            // the catch without an open transaction. setTransactionSuccessful runs only after
            // every entry is inserted, so an exception mid-loop makes endTransaction roll all of
            // them back.
            db.beginTransaction();
            int i = 0;
            try {
                // Entry i's detail binds to the first placeholder and its content to the second,
                // with clearBindings dropping the previous pair first; with 3 entries the
                // statement runs 3 times.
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
        Cursor cursor = null;
        try {
            // Reads the content column of the first matching row; null comes back when no row has
            // this detail or when the query throws.
            cursor = db.query("TABLE_XML_HEALTH_COVID",
                    new String[]{"content"}, "detail =?", new String[]{String.valueOf(detail)},
                    null, null, null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    content= cursor.getString(0);
                }
            }
        }catch (Exception e){}finally {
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
            // count(*) always returns one row, so an empty table gives 0; -1 is left only when the
            // query throws.
            cursor = db.query("TABLE_XML_HEALTH_COVID",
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

        // The delete and insertAll share one transaction, so the old rows stay when insertAll
        // returns false.
        String query = "delete from TABLE_XML_HEALTH_COVID";
        AppDatabaseHelper.replaceRows(db, query, () -> insertAll(model));

    }
}
