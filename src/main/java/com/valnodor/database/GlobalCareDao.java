/*
 * Holds detail-to-content string pairs in the SQLite table TABLE_XML_GLOBAL_CARE, whose name
 * SQLite matches without regard to case. Pairs come from the Id list of an XmlFileBaseModel.
 * insertIds adds them in one transaction, and replaceAll passes a delete of all rows and an
 * insertIds callback to AppDatabaseHelper.replaceRows. getContent and count read back, each first
 * reopening the shared AppDatabaseHelper from MainApplication and taking a writable handle; both
 * return null or -1 instead of throwing.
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

public class GlobalCareDao {
    private Context  context;
    protected SQLiteDatabase database;

    public GlobalCareDao(Context context) {
        this.context = context;

        database = MainApplication.getSharedCache(context).getWritableDatabase();
    }

    /**
     * Every Id in the list becomes one row. An empty list commits an empty transaction and still
     * returns true.
     */
    public boolean insertIds(XmlFileBaseModel exDto) {
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        try {
            SQLiteStatement stmt = sqLiteDatabase.compileStatement("INSERT INTO TABLE_XML_GLOBAL_CARE (detail,content) VALUES (?, ?);");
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
                // Ending without the success mark discards everything this call inserted.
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
     * Returns the content of the first matching row, or null. A detail with several rows yields
     * whichever row SQLite returns first, since no order is given.
     */
    public String getContent(String detail) {
        AppDatabaseHelper cache=MainApplication.getSharedCache(context);
        cache.openDatabase();
        SQLiteDatabase sqLiteDatabase=cache.getWritableDatabase();
        Cursor cursor = null;
        String content=null;
        try {
            cursor = sqLiteDatabase.query("TABLE_XML_GLOBAL_CARE", new String[]{"content"},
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
            // Runs after content is chosen, so the cursor is closed on every return path.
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
            // getColumnIndex finds the value below through the rowsCount alias. An empty table
            // still produces one row holding 0.
            c = sqLiteDatabase.query("TABLE_XML_GLOBAL_CARE", new String[] { "count(*) as " + "rowsCount" },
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
        AppDatabaseHelper.replaceRows(sqLiteDatabase, "delete from TABLE_XML_GLOBAL_CARE", () -> insertIds(xmlfile));
    }
}
