/*
 * Keeps detail/content text pairs in TABLE_XML_SUPER_SAVER_CARE. insertAll bulk-loads the entries
 * of an XmlFileBaseModel inside one transaction, findContent reads the content for a detail key,
 * getRowCount counts the rows, and replaceAll hands a whole-table delete plus an insertAll
 * callback to AppDatabaseHelper.replaceRows. Before using the table, each method calls
 * openDatabase on the shared helper and then obtains a fresh writable handle, which shadows the
 * field assigned in the constructor.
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

/**
 * DAO class for table TABLE_XML_SUPER_SAVER_CARE.
 * 
 */
public class XmlSuperSaverCareDao {

        private Context context;
        protected SQLiteDatabase db;

        public XmlSuperSaverCareDao(Context context) {
                this.context = context;
                // The handle comes from the application-wide AppDatabaseHelper returned by
                // getSharedCache, not from a helper owned by this object.
                this.db = MainApplication.getSharedCache(context)
                                .getWritableDatabase();
        }

        public boolean insertAll(XmlFileBaseModel list) {
                AppDatabaseHelper dbHelper = MainApplication.getSharedCache(context);
                dbHelper.openDatabase();
                // openDatabase is called on the helper before the writable handle is requested.
                final SQLiteDatabase db = dbHelper.getWritableDatabase();

                try {
                        SQLiteStatement stmt = db
                                        .compileStatement("INSERT INTO TABLE_XML_SUPER_SAVER_CARE (detail,content) VALUES (?, ?);");

                        // Compiling happens first, then one transaction spans every insert, so a
                        // call either keeps all of its rows or none of them.
                        db.beginTransaction();
                        try {

                                // The entry list is read through list.getInfo().getId() on every
                                // pass; an empty list commits an empty transaction and returns
                                // true.
                                for (int i = 0; i < list.getInfo().getId().size(); i++) {
                                        // Without clearing, a reused statement could carry the
                                        // previous entry's bound values.
                                        stmt.clearBindings();
                                        stmt.bindString(
                                                        1,
                                                        list.getInfo().getId().get(i).getDetail());
                                        stmt.bindString(2,
                                                        list.getInfo().getId().get(i).getContent());

                                        // A throw here skips setTransactionSuccessful, so
                                        // endTransaction rolls back; for example, five entries
                                        // with a failure on the fifth leave zero new rows.
                                        stmt.executeInsert();

                                }
                                db.setTransactionSuccessful();
                        } finally {
                                db.endTransaction();
                                // Releases the compiled statement on every path, after the
                                // transaction has ended.
                                stmt.close();
                        }
                } catch (SQLException e) {
                        // Only SQLException is turned into false; other exceptions, such as
                        // bindString rejecting a null argument with IllegalArgumentException,
                        // propagate after the rollback.
                        return false;
                }

                return true;
        }

        protected final void closeCursor(Cursor cursor) {
                // Guards against a null cursor when the query threw before assignment, and against
                // closing a cursor twice.
                if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                }
        }

        public String findContent(String id) {
                String content=null;
                AppDatabaseHelper dbHelper = MainApplication.getSharedCache(context);
                dbHelper.openDatabase();
                final SQLiteDatabase db = dbHelper.getWritableDatabase();

                Cursor cursor = null;
                try {
                        // Only the content column is selected, so getString(0) below reads it; a
                        // null id is passed as the text "null".
                        cursor =  db.query("TABLE_XML_SUPER_SAVER_CARE"/*table name*/, new String[] { "content"},
                                        "detail = ?", new String[] { String.valueOf(id) },
                                        null, null, null);

                        // getCount is 0 for an unknown key, which leaves content null; with
                        // duplicate details, only the first row the cursor yields is read.
                        if((cursor.getCount()>0)&&(cursor.moveToFirst())){
                                content=cursor.getString(0);
                        }

                } catch (Exception e) {

                        // A failed query also returns null, so the caller sees the same value as
                        // for an absent key.
                        return null;
                } finally {
                        closeCursor(cursor);
                }
                return content;
        }

        public final int getRowCount() {
                AppDatabaseHelper dbHelper = MainApplication.getSharedCache(context);
                dbHelper.openDatabase();
                final SQLiteDatabase db = dbHelper.getWritableDatabase();

                Cursor cursor = null;
                int rowCount = -1;
                try {
                        String countName = "rowsCount";
                        // Naming the aggregate lets getColumnIndex look it up instead of relying
                        // on position.
                        String[] columns = { "count(*) as " + countName };

                        cursor = db.query("TABLE_XML_SUPER_SAVER_CARE", columns, null,
                                        null, null, null, null);

                        // count(*) produces exactly one row even for an empty table, so the result
                        // is 0 there and -1 only if an exception occurred.
                        if (cursor.moveToNext()) {
                                rowCount = cursor.getInt(cursor.getColumnIndex(countName));
                        }
                } catch (Exception e) {
                } finally {
                        closeCursor(cursor);
                }
                return rowCount;
        }

        public void replaceAll(XmlFileBaseModel list) {
                AppDatabaseHelper dbHelper = MainApplication.getSharedCache(context);
                dbHelper.openDatabase();
                final SQLiteDatabase db = dbHelper.getWritableDatabase();

                // The delete statement and the insertAll callback are given to replaceRows, which
                // decides their order and transaction handling.
                AppDatabaseHelper.replaceRows(db, "delete from TABLE_XML_SUPER_SAVER_CARE", () -> insertAll(list));

        }
}
