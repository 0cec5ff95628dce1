/*
 * Caches detail/content text pairs taken from an XmlFileBaseModel in one SQLite table and reads
 * content back by detail. Every method fetches the shared helper from the application, calls
 * openDatabase on it and takes its writable database afresh before touching the table. insertAll
 * writes all pairs in one transaction, replaceAll clears and reloads the table through
 * AppDatabaseHelper.replaceRows, and findContentByDetail and getRowCount query it with their
 * errors swallowed.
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

public class XmlExploreSuperDao
{
    
    protected SQLiteDatabase database;
    /**
     * Kept so each method can look up the shared helper again at call time.
     */
    private Context context;
    
    public XmlExploreSuperDao(Context context){
        this.context = context;
        AppDatabaseHelper sharedCache = MainApplication.getSharedCache(this.context);
        database = sharedCache.getWritableDatabase();
    }
    
    /**
     * Inserts one row per entry of model.getInfo().getId(), in list order, and returns true once
     * the transaction commits; an empty list commits nothing and still returns true. Only
     * SQLException yields false; other exceptions, such as bindString rejecting a null detail or
     * content, propagate after the finally block ends the transaction uncommitted.
     */
    public boolean insertAll(XmlFileBaseModel model){
        AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        SQLiteDatabase writableDatabase = sharedCache.getWritableDatabase();
        try{
            String insStatement = "INSERT INTO table_xml_explore_super_ww300000 (detail,content) VALUES (?, ?);";
            SQLiteStatement sqlStatement = writableDatabase.compileStatement(insStatement);
            writableDatabase.beginTransaction(); 
            try{
                for(int i=0; i<model.getInfo().getId().size(); i++)
                {   
                    sqlStatement.clearBindings();
                    sqlStatement.bindString(1, model.getInfo().getId().get(i).getDetail());  
                    sqlStatement.bindString(2, model.getInfo().getId().get(i).getContent());  
                    sqlStatement.executeInsert();
                }   
                // Marked only after the last insert, so any exception in the loop skips it and
                // endTransaction then discards every row of this call.
                writableDatabase.setTransactionSuccessful();
            }finally{
                // Ending the transaction in finally closes it on both the success and the failure
                // path, before the statement is released.
                writableDatabase.endTransaction();
                sqlStatement.close();
            }
            return true;
        } catch(SQLException e) {
            return false;
        }  
    }
    
    protected final void closeCursor(Cursor c) {
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }
    
    
    /**
     * Returns the content of the first row whose detail equals the argument exactly, or null when
     * there is none or the query fails; errors are dropped without logging.
     */
    public String findContentByDetail(String detail)
    {
        final AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        final SQLiteDatabase writableDatabase = sharedCache.getWritableDatabase();
        Cursor cursor = null;
        String content = null;
        try {
            // String.valueOf turns a null detail into the text "null", which is then matched
            // literally.
            cursor = writableDatabase.query("table_xml_explore_super_ww300000", new String[] {"content"}, "detail = ?", new String[] {String.valueOf(detail)}, null, null, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                // Index 0 is content, the only column requested.
                content = cursor.getString(0);
            }
        }
        catch (Exception ex) {}
        finally {
            closeCursor(cursor);
        }
        return content;
    }
    
    /**
     * Returns the row count, or -1 if the query throws or returns no row, so 0 means an empty
     * table.
     */
    public final int getRowCount() {
        final AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        final SQLiteDatabase writableDatabase = sharedCache.getWritableDatabase();
        Cursor query = null;
        int n = -1;
        
        try {
            query = writableDatabase.query("table_xml_explore_super_ww300000", new String[] {
                "count(*) as " + "rowsCount"
            }, null, null, null, null, null);
            if (query.moveToNext()) {
                n = query.getInt(query.getColumnIndex("rowsCount"));
            }
        }
        catch (Exception ex) {}
        finally {
            closeCursor(query);
        }
        return n;
    }
    
    /**
     * Empties the table, then inserts model's rows. The delete and insertAll share one
     * transaction, so a failed insert keeps the old rows.
     */
    public void replaceAll(XmlFileBaseModel model)
    {
        // Like the other methods, this takes a fresh writable handle, which is then passed to
        // replaceRows.
        final AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        final SQLiteDatabase writableDatabase = sharedCache.getWritableDatabase();
        String s = "delete from table_xml_explore_super_ww300000";
        // model is captured by the lambda, so insertAll runs only when replaceRows invokes the
        // callback; the delete text s carries no placeholders or arguments.
        AppDatabaseHelper.replaceRows(writableDatabase, s, () -> this.insertAll(model));
    }
    
}
