/*
 * Caches detail/content text pairs from an XmlFileBaseModel in TABLE_XML_HEALTH_CARE_HEART and
 * looks up content by exact detail. Each method fetches the shared helper, calls openDatabase and
 * uses its writable database at call time. insertAll writes all pairs in one transaction,
 * replaceAll empties and refills the table via AppDatabaseHelper.replaceRows, and the two read
 * methods swallow errors and fall back to null or -1.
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

public class XmlHealthCareHeartDao
{
    
    protected SQLiteDatabase database;
    private Context context;
    
    public XmlHealthCareHeartDao(Context context){
        this.context = context;
        AppDatabaseHelper sharedCache = MainApplication.getSharedCache(this.context);
        database = sharedCache.getWritableDatabase();
    }
    
    /**
     * Returns true once every pair is committed, even for an empty list, and false on
     * SQLException; other exceptions propagate after endTransaction drops this call's rows.
     */
    public boolean insertAll(XmlFileBaseModel model){
        AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        SQLiteDatabase writableDatabase = sharedCache.getWritableDatabase();
        try{
            // SQLite matches table names without regard to case, so this upper-case spelling need
            // not match the case used in the schema.
            String insStatement = "INSERT INTO TABLE_XML_HEALTH_CARE_HEART (detail,content) VALUES (?, ?);";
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
                // Set only after the loop finishes, so any failed insert leaves the transaction
                // unmarked and endTransaction rolls back every row of this call.
                writableDatabase.setTransactionSuccessful();
            }finally{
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
     * Exact-match lookup returning the content of the first row whose detail equals the argument,
     * or null if there is none or the query fails; with duplicate details, which row comes first
     * is not fixed, since the query has no ORDER BY.
     */
    public String findContentByDetail(String detail)
    {
        final AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        final SQLiteDatabase writableDatabase = sharedCache.getWritableDatabase();
        Cursor cursor = null;
        String content = null;
        try {
            // String.valueOf turns a null detail into the text "null", matched literally.
            cursor = writableDatabase.query("TABLE_XML_HEALTH_CARE_HEART", new String[] {"content"}, "detail = ?", new String[] {String.valueOf(detail)}, null, null, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                // Index 0 is content, the single column requested.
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
     * Returns the row count, or -1 when the query fails or yields no row.
     */
    public final int getRowCount() {
        final AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        final SQLiteDatabase writableDatabase = sharedCache.getWritableDatabase();
        Cursor query = null;
        int n = -1;
        
        try {
            query = writableDatabase.query("TABLE_XML_HEALTH_CARE_HEART", new String[] {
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
     * Clears the table, then reloads from model. The delete and insertAll share one transaction,
     * so a failed insert leaves the previous rows in place.
     */
    public void replaceAll(XmlFileBaseModel model)
    {
        final AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        final SQLiteDatabase writableDatabase = sharedCache.getWritableDatabase();
        String s = "delete from TABLE_XML_HEALTH_CARE_HEART";
        // insertAll is passed as a callback and runs only when replaceRows calls it; s is plain
        // SQL with no arguments.
        AppDatabaseHelper.replaceRows(writableDatabase, s, () -> this.insertAll(model));
    }
    
}
