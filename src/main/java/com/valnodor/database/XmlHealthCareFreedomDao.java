/*
 * Caches detail/content pairs from an XmlFileBaseModel in one SQLite table and searches them by
 * detail, returning Id objects. Each method looks up the shared helper, calls openDatabase and
 * takes the writable database at call time. insertAll loads all pairs in one transaction,
 * replaceAll clears and reloads the table through AppDatabaseHelper.replaceRows, findByDetail runs
 * a substring search and getRowCount counts rows, with query errors swallowed.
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

import java.util.ArrayList;

public class XmlHealthCareFreedomDao
{
    
    protected SQLiteDatabase database;
    private Context context;
    
    public XmlHealthCareFreedomDao(Context context){
        this.context = context;
        AppDatabaseHelper sharedCache = MainApplication.getSharedCache(this.context);
        database = sharedCache.getWritableDatabase();
    }
    
    /**
     * Writes the model's pairs in list order inside one transaction and returns true on commit,
     * false on SQLException; any other exception escapes after the uncommitted transaction is
     * ended, so no rows from this call remain.
     */
    public boolean insertAll(XmlFileBaseModel model){
        AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        SQLiteDatabase writableDatabase = sharedCache.getWritableDatabase();
        try{
            String insStatement = "INSERT INTO table_xml_health_care_freedom (detail,content) VALUES (?, ?);";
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
                // Reached only after every insert succeeded; without it endTransaction discards
                // the rows.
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
     * Returns every row whose detail contains the argument, each mapped to an Id holding detail
     * and content; for example "care" matches a detail "Health Care Plan", since SQLite LIKE
     * ignores ASCII case by default. No match gives an empty list, and a failed query gives
     * whatever was read before it.
     */
    public ArrayList<Id> findByDetail(String detail)
    {
        ArrayList<Id> models = new ArrayList<Id>();
        final AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        final SQLiteDatabase writableDatabase = sharedCache.getWritableDatabase();
        Cursor cursor = null;
        try {
            String whereClause = "detail LIKE ?";
            // The pattern is built in Java, so a % or _ inside detail acts as a wildcard and a
            // null detail becomes "%null%".
            cursor = writableDatabase.query("table_xml_health_care_freedom", null, whereClause, new String[] {"%" + detail + "%"}, null, null, null);
            // moveToFirst alone guards the do-while: it returns false on an empty result, so no
            // row is read.
            if (cursor.moveToFirst()) {
                do {
                    Id model = new Id();
                    model.setDetail(cursor.getString(cursor.getColumnIndex("detail")));
                    model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                    models.add(model);
                }while (cursor.moveToNext());
            }
        }
        catch (Exception ex) {}
        finally {
            closeCursor(cursor);
        }
        return models;
    }
    
    /**
     * Counts rows through count(*) aliased rowsCount, returning -1 only when the query fails or
     * yields no row.
     */
    public final int getRowCount() {
        final AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        final SQLiteDatabase writableDatabase = sharedCache.getWritableDatabase();
        Cursor query = null;
        int n = -1;
        
        try {
            query = writableDatabase.query("table_xml_health_care_freedom", new String[] {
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
     * Deletes all rows, then reloads them from model. The delete and insertAll share one
     * transaction, so a failed insert leaves the previous rows in place.
     */
    public void replaceAll(XmlFileBaseModel model)
    {
        final AppDatabaseHelper sharedCache = MainApplication.getSharedCache(context);
        sharedCache.openDatabase();
        final SQLiteDatabase writableDatabase = sharedCache.getWritableDatabase();
        String s = "delete from table_xml_health_care_freedom";
        // The lambda defers insertAll until replaceRows calls it; s carries no placeholders.
        AppDatabaseHelper.replaceRows(writableDatabase, s, () -> this.insertAll(model));
    }
    
}
