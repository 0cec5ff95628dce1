/*
 * Writes detail and content strings from an XmlFileBaseModel into table_xml_joy_tommorow and reads
 * one content back by exact detail. replaceAll gives AppDatabaseHelper.replaceRows a delete-all
 * statement and a callback to insertAll. Each public method obtains the shared helper from
 * MainApplication and calls openDatabase before taking a writable handle.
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

public class JoyTommorowStore {
    protected SQLiteDatabase database;
    private Context context;

    public JoyTommorowStore(Context context) {
        this.context = context;
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        database = databaseHelper.getWritableDatabase();
    }

    /**
     * Returns true once the batch is committed. It returns false if an SQLException occurs, by
     * which point endTransaction has rolled back every insert of the call.
     */
    public boolean insertAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        databaseHelper.openDatabase();
        SQLiteDatabase databaseWrite = databaseHelper.getWritableDatabase();
        try {
            String sql = "INSERT INTO table_xml_joy_tommorow (detail,content) VALUES (?, ?);";

            SQLiteStatement statement = databaseWrite.compileStatement(sql);
            // A single transaction makes the inserts land together or not at all.
            databaseWrite.beginTransaction();
            try {
                for (int i = 0; i < xmlFileBaseModel.getInfo().getId().size(); i++) {
                    // Bindings are cleared because one compiled statement is reused for each pair.
                    statement.clearBindings();
                    statement.bindString(1, xmlFileBaseModel.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, xmlFileBaseModel.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                }
                databaseWrite.setTransactionSuccessful();
            } finally {
                // Ends the transaction, then closes the statement, whether or not the loop threw.
                databaseWrite.endTransaction();
                statement.close();
            }
        } catch (SQLException e) {
            return false;
        }
        return true;
    }

    /**
     * Closes a cursor if it is not null and not closed.
     */
    protected final void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public String getContent(String q) {
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        databaseHelper.openDatabase();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Cursor cursor = null;
        String retrieveContent = null;
        try {
            cursor = db.query("table_xml_joy_tommorow", new String[]{"content"}, "detail = ?", new String[]{q}, null, null, null);
            // Null stays as the result when no row matches; if several rows share the detail, the
            // first one returned supplies the content.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    retrieveContent = cursor.getString(0);
                }
            }
        } catch (Exception e) {
            // errors yield null
        } finally {
            closeCursor(cursor);
        }
        return retrieveContent;
    }

    public void replaceAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        databaseHelper.openDatabase();
        SQLiteDatabase databaseWrite = databaseHelper.getWritableDatabase();
        String deleteAllProductType = "delete from table_xml_joy_tommorow";
        // replaceRows receives insertAll's boolean and its own transaction, and settles how they
        // fit with the delete.
        AppDatabaseHelper.replaceRows(databaseWrite, deleteAllProductType, () -> insertAll(xmlFileBaseModel));
    }
}
