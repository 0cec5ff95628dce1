/*
 * Holds pairs of detail and content strings from an XmlFileBaseModel in
 * table_xml_explore_ultra_excl300000. insertAll adds them in one batch, getContent finds the
 * content for an exact detail, and countRows counts the rows. replaceAll hands a delete-all
 * statement plus an insertAll callback to AppDatabaseHelper.replaceRows. Every public method
 * obtains the shared helper from MainApplication and calls openDatabase before asking for the
 * writable database.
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

public class ExploreUltraExcl300000Store {
    protected SQLiteDatabase database;
    private Context context;

    public ExploreUltraExcl300000Store(Context context) {
        this.context = context;
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        database = databaseHelper.getWritableDatabase();
    }

    /**
     * Gives true when all pairs were inserted and committed. It gives false when an SQLException
     * is caught, by which time endTransaction has rolled the batch back. An empty id list commits
     * nothing and still returns true.
     */
    public boolean insertAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        databaseHelper.openDatabase();
        SQLiteDatabase databaseWrite = databaseHelper.getWritableDatabase();
        try {
            String sql = "INSERT INTO table_xml_explore_ultra_excl300000 (detail,content) VALUES (?, ?);";

            SQLiteStatement statement = databaseWrite.compileStatement(sql);
            // The single transaction means a failure on pair n also undoes pairs 0 to n-1.
            databaseWrite.beginTransaction();
            try {
                for (int i = 0; i < xmlFileBaseModel.getInfo().getId().size(); i++) {
                    // Bindings from the previous pair are cleared because the compiled statement
                    // is reused.
                    statement.clearBindings();
                    statement.bindString(1, xmlFileBaseModel.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, xmlFileBaseModel.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                }
                databaseWrite.setTransactionSuccessful();
            } finally {
                // The transaction is ended first and the statement closed after, both on success
                // and on a thrown exception.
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
            cursor = db.query("table_xml_explore_ultra_excl300000", new String[]{"content"}, "detail = ?", new String[]{q}, null, null, null);
            // An empty cursor leaves the result null; if more than one row has this detail, only
            // the first row's content is read.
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
        // Stays -1 when the query throws, so a failure is not mistaken for an empty table.
        int res = -1;

        AppDatabaseHelper databaseHelper = MainApplication
                .getSharedCache(this.context);
        databaseHelper.openDatabase();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        final String rowsCountAlias = "rowsCount";
        Cursor cursor = null;
        try {
            cursor = db.query("table_xml_explore_ultra_excl300000",
                    new String[]{"count(*) as " + rowsCountAlias},
                    null, null, null, null, null);
            // count(*) yields a single row, and its value is read through the alias rather than a
            // column position.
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
        String deleteAllProductType = "delete from table_xml_explore_ultra_excl300000";
        AppDatabaseHelper.replaceRows(databaseWrite, deleteAllProductType, () -> insertAll(xmlFileBaseModel));
    }
}
