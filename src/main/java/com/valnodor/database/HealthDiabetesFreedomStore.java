/*
 * Persists detail and content strings from an XmlFileBaseModel in
 * table_xml_health_diabetes_freedom. It offers a substring search on detail, a row count, a delete
 * of every row and a full replace. insertAll is the single write path, and replaceAll reuses it as
 * a callback for AppDatabaseHelper.replaceRows. deleteAll works through the handle kept at
 * construction, while the other methods call openDatabase on the shared helper and take a fresh
 * writable handle.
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

public class HealthDiabetesFreedomStore {
    /**
     * Writable handle captured in the constructor; within this class only deleteAll uses it.
     */
    protected SQLiteDatabase database;
    private Context context;

    public HealthDiabetesFreedomStore(Context context) {
        this.context = context;
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        database = databaseHelper.getWritableDatabase();
    }

    /**
     * Returns false only for a caught SQLException, after the transaction has rolled back;
     * otherwise it returns true, including for an empty id list.
     */
    public boolean insertAll(XmlFileBaseModel xmlFileBaseModel) {
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        databaseHelper.openDatabase();
        SQLiteDatabase databaseWrite = databaseHelper.getWritableDatabase();
        try {
            String sql = "INSERT INTO table_xml_health_diabetes_freedom (detail,content) VALUES (?, ?);";

            SQLiteStatement statement = databaseWrite.compileStatement(sql);
            // All inserts share one transaction, so a failure partway leaves none of them in the
            // table.
            databaseWrite.beginTransaction();
            try {
                for (int i = 0; i < xmlFileBaseModel.getInfo().getId().size(); i++) {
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
     * Deletes all the records from the table.
     *
     * @return the number of deleted rows, or 0 on error
     */
    public final int deleteAll() {
        int result;
        try {
            // A where clause of 1 matches every row, so the count returned is the number of rows
            // removed.
            result = database.delete("table_xml_health_diabetes_freedom", "1", null);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    /**
     * Returns an Id for every row whose detail contains q, or an empty list when none match.
     */
    public ArrayList<Id> searchByDetail(String q) {
        ArrayList<Id> ids = new ArrayList<>();
        AppDatabaseHelper databaseHelper = MainApplication.getSharedCache(context);
        databaseHelper.openDatabase();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            // q is wrapped in % signs, so q = "sug" matches a detail of "Blood sugar". Any % or _
            // inside q acts as a wildcard, and a null q is concatenated as the text null.
            cursor = db.query("table_xml_health_diabetes_freedom", null, "detail LIKE ?", new String[]{"%" + q + "%"}, null, null, null);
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
        // -1 is returned when the count query fails, a value an empty table (0) never produces.
        int res = -1;

        AppDatabaseHelper databaseHelper = MainApplication
                .getSharedCache(this.context);
        databaseHelper.openDatabase();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        final String rowsCountAlias = "rowsCount";
        Cursor cursor = null;
        try {
            cursor = db.query("table_xml_health_diabetes_freedom",
                    new String[]{"count(*) as " + rowsCountAlias},
                    null, null, null, null, null);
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
        String deleteAllProductType = "delete from table_xml_health_diabetes_freedom";
        // replaceRows receives insertAll, with its own transaction and boolean result, and decides
        // how it combines with the delete.
        AppDatabaseHelper.replaceRows(databaseWrite, deleteAllProductType, () -> insertAll(xmlFileBaseModel));
    }
}
