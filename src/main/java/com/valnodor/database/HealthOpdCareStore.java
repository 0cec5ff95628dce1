/*
 * Keeps detail and content strings from an XmlFileBaseModel in TABLE_XML_HEALTH_OPD_CARE.
 * insertAll writes them in one transactional batch; getContent reads them back by exact detail and
 * countRows counts them. replaceAll joins a delete of all rows with insertAll through
 * AppDatabaseHelper.replaceRows. Each public method gets the shared helper from MainApplication
 * and calls openDatabase before taking the writable database.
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

public class HealthOpdCareStore {
    protected SQLiteDatabase database;
    private Context context;

    public HealthOpdCareStore(Context context) {
        this.context = context;
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        database = databaseHelper.getWritableDatabase();
    }

    /**
     * True means every pair was inserted and committed; false means an SQLException was caught and
     * the batch was rolled back. Exceptions of other types, such as bindString rejecting a null
     * value, are not caught.
     */
    public boolean insertAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        databaseHelper.openDatabase();
        SQLiteDatabase databaseWrite = databaseHelper.getWritableDatabase();
        try {
            String sql = "INSERT INTO TABLE_XML_HEALTH_OPD_CARE (detail,content) VALUES (?, ?);";

            SQLiteStatement statement = databaseWrite.compileStatement(sql);
            // Committing once after the loop keeps a partial batch out of the table when any
            // insert fails.
            databaseWrite.beginTransaction();
            try {
                for (int i = 0; i < xmlFileBaseModel.getInfo().getId().size(); i++) {
                    // Clears the previous pair's values, as the same compiled statement serves
                    // every iteration.
                    statement.clearBindings();
                    statement.bindString(1, xmlFileBaseModel.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, xmlFileBaseModel.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                }
                databaseWrite.setTransactionSuccessful();
            } finally {
                // Both steps run on success and on failure; the transaction is ended before the
                // statement is closed.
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
            cursor = db.query("TABLE_XML_HEALTH_OPD_CARE", new String[]{"content"}, "detail = ?", new String[]{q}, null, null, null);
            // Null is returned when nothing matches; duplicates of the detail give only the first
            // row's content.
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

    public final int countRows() {
        // Starts at -1 and stays there if the query throws, which a real count never yields.
        int res = -1;

        AppDatabaseHelper databaseHelper = MainApplication
                .getSharedCache(this.context);
        databaseHelper.openDatabase();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        final String rowsCountAlias = "rowsCount";
        Cursor cursor = null;
        try {
            cursor = db.query("TABLE_XML_HEALTH_OPD_CARE",
                    new String[]{"count(*) as " + rowsCountAlias},
                    null, null, null, null, null);
            // A successful count(*) query always returns this one row, and its value is looked up
            // by alias.
            if (cursor.moveToNext()) {
                res = cursor.getInt(cursor.getColumnIndex(rowsCountAlias));
            }
        } catch (Exception e) {
            // errors leave the result at -1
        } finally {
            closeCursor(cursor);
        }

        return res;
    }

    public void replaceAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        databaseHelper.openDatabase();
        SQLiteDatabase databaseWrite = databaseHelper.getWritableDatabase();
        String deleteAllProductType = "delete from TABLE_XML_HEALTH_OPD_CARE";
        AppDatabaseHelper.replaceRows(databaseWrite, deleteAllProductType, () -> insertAll(xmlFileBaseModel));
    }
}
