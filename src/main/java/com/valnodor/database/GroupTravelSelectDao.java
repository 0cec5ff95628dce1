/*
 * Loads detail and content strings from the Id list of an XmlFileBaseModel into the SQLite table
 * TABLE_XML_GROUP_TRAVEL_SELECT and answers lookups of content by detail. Every method but
 * closeCursor goes through the AppDatabaseHelper that MainApplication shares, running openDatabase
 * and then asking for a writable database. insertIds wraps its inserts in one transaction, and
 * replaceAll passes a whole-table delete and an insertIds callback to
 * AppDatabaseHelper.replaceRows. Reads return null or -1 on failure.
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

public class GroupTravelSelectDao {
    /**
     * Used by each method to fetch the shared cache. The constructor also uses it to fetch the
     * writable database stored below.
     */
    private Context  context;
    protected SQLiteDatabase database;

    public GroupTravelSelectDao(Context context) {
        this.context = context;
        database= MainApplication.getSharedCache(context).getWritableDatabase();
    }

    /**
     * When compiling or any insert throws SQLException, returns false and keeps none of this
     * call's rows. Otherwise commits all rows and returns true.
     */
    public boolean insertIds(XmlFileBaseModel exDto) {
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        try {
            SQLiteStatement stmt = sqLiteDatabase.compileStatement("INSERT INTO TABLE_XML_GROUP_TRAVEL_SELECT (detail,content) VALUES (?, ?);");
            sqLiteDatabase.beginTransaction();
            try {
                for (int i = 0; i < exDto.getInfo().getId().size(); i++) {
                    stmt.clearBindings();
                    stmt.bindString(1, ((Id) exDto.getInfo().getId().get(i)).getDetail());
                    stmt.bindString(2, ((Id) exDto.getInfo().getId().get(i)).getContent());
                    stmt.executeInsert();
                }
                sqLiteDatabase.setTransactionSuccessful();
            } finally {
                // Commits when the success mark was set and otherwise rolls back, on both normal
                // and exceptional exit.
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
     * Yields the content column of the first row whose detail equals the argument; a null argument
     * is compared as the text "null".
     */
    public String getContent(String detail) {
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        Cursor cursor = null;
        String content=null;
        try {
            cursor = sqLiteDatabase.query("TABLE_XML_GROUP_TRAVEL_SELECT", new String[]{"content"},
                    "detail = ?", new String[]{String.valueOf(detail)}, null, null, null);
            // An empty result skips the read and leaves content null.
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
            c = sqLiteDatabase.query("TABLE_XML_GROUP_TRAVEL_SELECT", new String[] { "count(*) as " + "rowsCount" },
                    null, null, null, null, null);

            // Moves onto the single aggregate row, whose value is read through the rowsCount
            // alias.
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
        AppDatabaseHelper.replaceRows(sqLiteDatabase, "delete from TABLE_XML_GROUP_TRAVEL_SELECT", () -> insertIds(xmlfile));
    }
}
