/*
 * Stores detail/content string pairs in TABLE_XML_OPERATION_MEDICLAIM_SELECT of the shared SQLite
 * database, which it gets from MainApplication.getSharedCache. insertAll writes every entry of an
 * XmlFileBaseModel in one transaction. replaceAll empties the table and refills it through
 * insertAll. getContentByDetail fetches one content value by its detail key, and countRows reports
 * how many rows there are. Each method opens the helper and takes the writable database itself,
 * rather than using the field filled in by the constructor.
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

public class MediclaimSelectXmlStore {

    private Context context;

    protected SQLiteDatabase database;
    public MediclaimSelectXmlStore(Context lContext) {
        context = lContext;
        AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        database = sharedCache.getWritableDatabase();
    }


    /**
     * Returns true only if no SQLException comes out of the insert loop or the commit. An empty id
     * list commits an empty transaction and still returns true. Two entries lead to two
     * executeInsert calls and a true result.
     */
    public boolean insertAll(XmlFileBaseModel xmlFileBaseModel) {
        boolean flag = false;
        AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        SQLiteDatabase sqLiteDatabase = sharedCache.getWritableDatabase();
        try {
            // Compiled once, then rebound for each row, so the SQL is parsed a single time.
            SQLiteStatement prepStmt = sqLiteDatabase.compileStatement("INSERT INTO TABLE_XML_OPERATION_MEDICLAIM_SELECT (detail,content) VALUES (?, ?);");
            sqLiteDatabase.beginTransaction();
            try {
                // Each element of getInfo().getId() becomes one row: its detail goes in column 1
                // and its content in column 2.
                for (int i = 0; i < xmlFileBaseModel.getInfo().getId().size(); i++) {
                    // Drops the previous row's bound values before the new ones are bound.
                    prepStmt.clearBindings();
                    prepStmt.bindString(1, xmlFileBaseModel.getInfo().getId().get(i).getDetail());
                    prepStmt.bindString(2, xmlFileBaseModel.getInfo().getId().get(i).getContent());
                    prepStmt.executeInsert();
                }
                // If this line is not reached, endTransaction rolls back all inserts made in the
                // loop.
                sqLiteDatabase.setTransactionSuccessful();
            } finally {
                // Ending the transaction comes first, and the nested finally still closes the
                // statement if that step throws.
                try {
                    sqLiteDatabase.endTransaction();
                } finally {
                    prepStmt.close();
                }
            }
            flag = true;
        } catch (SQLException ex){

        }
        // Stays false after a caught SQLException, which tells the caller the write failed.
        return flag;
    }

    /**
     * Null-safe, and it skips cursors that are already closed, so finally blocks can call it
     * directly.
     */
    protected final void closeCursor(Cursor paramCursor) {
        if ((paramCursor != null) && (!paramCursor.isClosed()))
            paramCursor.close();
    }

    /**
     * Gives null when nothing matches or when the query throws, since every exception is
     * swallowed. When several rows share a detail, the first row the cursor yields wins, and no
     * ORDER BY fixes which row that is.
     */
    public String getContentByDetail(String detail) {
        String content = null;
        Cursor cursor = null;
        AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        SQLiteDatabase sqLiteDatabase = sharedCache.getWritableDatabase();
        try {

            String[] columns = new String[]{"content"};
            // The detail is bound as a query argument rather than joined into the SQL string.
            cursor = sqLiteDatabase.query("TABLE_XML_OPERATION_MEDICLAIM_SELECT", columns, "detail = ?", new String[]{detail}, null, null, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()){
                content = cursor.getString(0);
            }
        } catch (Exception nn){

        } finally {
            closeCursor(cursor);
        }
        return content;
    }

    public final int countRows() {
        AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        SQLiteDatabase sqLiteDatabase = sharedCache.getWritableDatabase();
        // -1 stands for a failed query. An empty table yields 0, because count(*) always returns
        // one row.
        int result = -1;
        Cursor cursor = null;
        String k = "rowsCount";
        try {
            // The count is aliased as rowsCount so getColumnIndex can look it up by that name. A
            // table of 5 rows returns 5.
            cursor = sqLiteDatabase.query("TABLE_XML_OPERATION_MEDICLAIM_SELECT",
                    new String[] { "count(*) as " + k }, null, null, null, null,
                    null);
            if (cursor.moveToNext()) {
                result = cursor.getInt(cursor.getColumnIndex(k));
            }
        } catch (Exception ce) {

        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    /**
     * The delete and insertAll share one transaction, so a failed insert keeps the previous rows.
     */
    public void replaceAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        SQLiteDatabase sqLiteDatabase = sharedCache.getWritableDatabase();
        // With no WHERE clause, the delete clears every row before insertAll writes the
        // replacement set.
        String delete_table_query = "delete from TABLE_XML_OPERATION_MEDICLAIM_SELECT";
        // insertAll is wrapped in a lambda, so it runs only when replaceRows calls it.
        AppDatabaseHelper.replaceRows(sqLiteDatabase, delete_table_query, () -> insertAll(xmlFileBaseModel));
    }
}
