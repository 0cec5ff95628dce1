/*
 * Stores and looks up detail-to-content text pairs in the SQLite table table_xml_explore_europe,
 * taken from the Id list of an XmlFileBaseModel. Every method except closeCursor fetches the
 * application's shared AppDatabaseHelper, calls openDatabase and takes a writable handle, so an
 * instance needs nothing but its context. insertIds writes the pairs in one transaction, and
 * replaceAll passes a whole-table delete plus an insertIds callback to
 * AppDatabaseHelper.replaceRows. getContent and count read the table back.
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

public class ExploreEuropeDao {

    private Context  context;
    protected SQLiteDatabase database;

    public ExploreEuropeDao(Context context) {
        this.context = context;

        database = MainApplication.getSharedCache(context).getWritableDatabase();
    }
    /**
     * Returns true only after all pairs commit. An SQLException skips setTransactionSuccessful, so
     * endTransaction rolls back the rows already written: with three ids failing on the third,
     * none are kept and false is returned.
     */
    public boolean insertIds(XmlFileBaseModel  exDto) {
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        try {
            SQLiteStatement stmt = sqLiteDatabase.compileStatement("INSERT INTO table_xml_explore_europe (detail,content) VALUES (?, ?);");
            sqLiteDatabase.beginTransaction();
            try {
                for (int i = 0; i < exDto.getInfo().getId().size(); i++) {
                    stmt.clearBindings();
                    // bindString rejects null with IllegalArgumentException, which is not caught
                    // here and leaves the method after the rollback.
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
     * String.valueOf turns a null detail into the text "null", so such a call matches only rows
     * stored with that text. No match, or any exception, gives null.
     */
    public String getContent(String detail) {
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        Cursor cursor = null;
        String content=null;
        try {
            cursor = sqLiteDatabase.query("table_xml_explore_europe", new String[]{"content"},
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
            // count(*) always yields one row, so an empty table gives 0, not -1.
            c = sqLiteDatabase.query("table_xml_explore_europe", new String[] { "count(*) as " + "rowsCount" },
                    null, null, null, null, null);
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
        AppDatabaseHelper.replaceRows(sqLiteDatabase, "delete from table_xml_explore_europe", () -> insertIds(xmlfile));
    }
}
