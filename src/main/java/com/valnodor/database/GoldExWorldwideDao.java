/*
 * Writes detail and content pairs from the Id list of an XmlFileBaseModel into the SQLite table
 * table_xml_gold_ex_worldwide and reads content back by detail. The context sits in a static
 * field, so every instance reaches the shared AppDatabaseHelper through the context passed to the
 * most recent constructor. Each method calls openDatabase and takes a writable handle. insertIds
 * writes inside one transaction, and replaceAll hands a full-table delete and an insertIds
 * callback to AppDatabaseHelper.replaceRows.
 */
package com.valnodor.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.AppDatabaseHelper;
import com.valnodor.MainApplication;
import com.valnodor.model.Id;
import com.valnodor.model.XmlFileBaseModel;

public class GoldExWorldwideDao {

    /**
     * Shared by all instances: constructing a second instance replaces the context the first one
     * uses.
     */
    private static Context context;
    protected SQLiteDatabase database;

    public GoldExWorldwideDao(Context context) {
        GoldExWorldwideDao.context = context;
        database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    /**
     * All pairs commit together, or, after an SQLException, none do and false is returned.
     */
    public boolean insertIds(XmlFileBaseModel  exDto) {
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        try {
            SQLiteStatement stmt = sqLiteDatabase.compileStatement("INSERT INTO table_xml_gold_ex_worldwide (detail,content) VALUES (?, ?);");
            sqLiteDatabase.beginTransaction();
            try {
                for (int i = 0; i < exDto.getInfo().getId().size(); i++) {
                    stmt.clearBindings();
                    // A null detail or content makes bindString throw IllegalArgumentException,
                    // which escapes the SQLException handler.
                    stmt.bindString(1, ((Id) exDto.getInfo().getId().get(i)).getDetail());
                    stmt.bindString(2, ((Id) exDto.getInfo().getId().get(i)).getContent());
                    stmt.executeInsert();
                }
                sqLiteDatabase.setTransactionSuccessful();
            } finally {
                sqLiteDatabase.endTransaction();
                stmt.close();
            }
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    protected final void closeCursor(Cursor c) {
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }

    /**
     * With no matching row the cursor is empty, content stays null and null is returned. Any
     * exception also gives null.
     */
    public String getContent(String detail) {
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        Cursor cursor = null;
        String content=null;
        try {
            cursor = sqLiteDatabase.query("table_xml_gold_ex_worldwide", new String[]{"content"},
                    "detail = ?", new String[]{String.valueOf(detail)}, null, null, null);
            if(cursor.getCount()>0) {
                if (cursor.moveToFirst()) {
                    content = cursor.getString(0);
                }
            }
            return content;
        }
        catch (Exception e)
        {
            return null;
        }
        finally {
            closeCursor(cursor);
        }
    }

    // Number of rows in the table, or -1 if the query fails.
    public final int count() {
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        int count = -1;
        Cursor c = null;
        try {
            c = sqLiteDatabase.query("table_xml_gold_ex_worldwide", new String[] { "count(*) as " + "rowsCount" },
                    null, null, null, null, null);
            // count(*) without GROUP BY returns one row, so -1 remains only when an exception was
            // swallowed.
            if (c.moveToNext())
                count = c.getInt(c.getColumnIndex("rowsCount"));
        } catch (Exception e) {
        } finally {
            closeCursor(c);
        }

        return count;
    }


    public void replaceAll(XmlFileBaseModel xmlfile) {
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        AppDatabaseHelper.replaceRows(sqLiteDatabase, "delete from table_xml_gold_ex_worldwide", () -> insertIds(xmlfile));
    }
}
