/*
 * Stores detail and content strings from an XmlFileBaseModel in table_xml_health_pos_care_freedom.
 * It supports a substring search on detail and a row count, and rebuilds the table through
 * replaceAll. insertAll writes the whole list in one transaction and also serves as the callback
 * replaceAll hands to AppDatabaseHelper.replaceRows. Every public method fetches the shared helper
 * from MainApplication and calls openDatabase before taking a writable handle.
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

public class HealthPosCareFreedomStore {
    protected SQLiteDatabase database;
    private Context context;

    public HealthPosCareFreedomStore(Context context) {
        this.context = context;
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        database = databaseHelper.getWritableDatabase();
    }

    /**
     * Returns true after committing every pair, and false when an SQLException is caught after
     * rollback. A null detail or content makes bindString throw an uncaught
     * IllegalArgumentException.
     */
    public boolean insertAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        databaseHelper.openDatabase();
        SQLiteDatabase databaseWrite = databaseHelper.getWritableDatabase();
        try {
            String sql = "INSERT INTO table_xml_health_pos_care_freedom (detail,content) VALUES (?, ?);";

            SQLiteStatement statement = databaseWrite.compileStatement(sql);
            // One transaction covers the whole loop, so three pairs where the third fails leave
            // zero new rows.
            databaseWrite.beginTransaction();
            try {
                for (int i = 0; i < xmlFileBaseModel.getInfo().getId().size(); i++) {
                    // The reused statement still holds the last pair's values until they are
                    // cleared.
                    statement.clearBindings();
                    statement.bindString(1, xmlFileBaseModel.getInfo().getId().get(i).getDetail());
                    statement.bindString(2, xmlFileBaseModel.getInfo().getId().get(i).getContent());
                    statement.executeInsert();
                }
                databaseWrite.setTransactionSuccessful();
            } finally {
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

    /**
     * Builds one Id per matching row, copying its detail and content; no match gives an empty
     * list, never null.
     */
    public ArrayList<Id> searchByDetail(String q) {
        ArrayList<Id> ids = new ArrayList<>();
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        databaseHelper.openDatabase();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            // The pattern %q% finds q anywhere in detail, e.g. q = "care" matches "Home care
            // plan"; any % or _ within q also acts as a wildcard.
            cursor = db.query("table_xml_health_pos_care_freedom", null, "detail LIKE ?", new String[]{"%" + q + "%"}, null, null, null);
            if (cursor.moveToFirst()) {
                do {

                    Id info = new Id();
                    info.setDetail(cursor.getString(cursor.getColumnIndex("detail")));
                    info.setContent(cursor.getString(cursor.getColumnIndex("content")));


                    ids.add(info);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // errors yield the rows read so far
        } finally {
            closeCursor(cursor);
        }
        return ids;
    }

    public final int countRows() {
        // -1 reports a failed query; an empty table counts as 0.
        int res = -1;

        AppDatabaseHelper databaseHelper = MainApplication
                .getSharedCache(this.context);
        databaseHelper.openDatabase();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        final String rowsCountAlias = "rowsCount";
        Cursor cursor = null;
        try {
            cursor = db.query("table_xml_health_pos_care_freedom",
                    new String[]{"count(*) as " + rowsCountAlias},
                    null, null, null, null, null);
            // count(*) returns exactly one row, whose value is read by the rowsCount alias.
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
        String deleteAllProductType = "delete from table_xml_health_pos_care_freedom";
        // replaceRows receives the delete and a callback to insertAll, and decides their order and
        // transaction handling.
        AppDatabaseHelper.replaceRows(databaseWrite, deleteAllProductType, () -> insertAll(xmlFileBaseModel));
    }
}
