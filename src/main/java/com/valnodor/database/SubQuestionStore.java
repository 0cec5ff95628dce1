/*
 * Loads the sub-questions of one question from query_table in the questions database into
 * SubQuestionModel objects. Each findByQuestionId call creates its own QuestionsDatabaseHelper,
 * calls openCopiedDatabase and closes what it returns, then queries by ques_id. It closes the
 * cursor and the helper before returning. The results list and index are instance fields reset at
 * the start of every call.
 */
package com.valnodor.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valnodor.model.SubQuestionModel;

import app.database.QuestionsDatabaseHelper;

import java.util.ArrayList;

public class SubQuestionStore {
    protected SQLiteDatabase db;
    private Context context;
    /**
     * Rebuilt on each findByQuestionId call and returned directly; a later call assigns a new
     * list, so a list returned earlier keeps its contents.
     */
    ArrayList<SubQuestionModel> results;
    /**
     * Next insertion position in results; it equals the count added so far, so add(index, model)
     * appends.
     */
    int index;

    public SubQuestionStore(Context context) {
        this.context = context;
        QuestionsDatabaseHelper dbhelper = new QuestionsDatabaseHelper(context);
        this.db = dbhelper.getWritableDatabase();
    }

    public ArrayList<SubQuestionModel> findByQuestionId(String form_number) {
        results = new ArrayList<>();
        index = 0;
        results.clear();
        QuestionsDatabaseHelper mDBConnection = new QuestionsDatabaseHelper(context);
        mDBConnection.openCopiedDatabase().close();
        SQLiteDatabase database = mDBConnection.getWritableDatabase();
        // Rows come back unordered, and no match gives an empty list.
        Cursor cursor = database.query("query_table",
                null, "ques_id= ?", new String[]{String.valueOf(form_number)},
                null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    SubQuestionModel model=new SubQuestionModel();
                    String query_id = "";
                    // getColumnIndex returns -1 for a column the table lacks, so each field
                    // defaults to "" instead of failing when its column is missing.
                    if (cursor.getColumnIndex("query_id") != -1) {
                        query_id = cursor.getString(cursor.getColumnIndex("query_id"));
                    }

                    String query = "";
                    if (cursor.getColumnIndex("query") != -1) {
                        query = cursor.getString(cursor.getColumnIndex("query"));
                    }

                    String ques_id = "";
                    if (cursor.getColumnIndex("ques_id") != -1) {
                        ques_id = cursor.getString(cursor.getColumnIndex("ques_id"));
                    }

                    String question_code = "";
                    if (cursor.getColumnIndex("question_code") != -1) {
                        question_code = cursor.getString(cursor.getColumnIndex("question_code"));
                    }

                    String question_set_code = "";
                    if (cursor.getColumnIndex("question_set_code") != -1) {
                        question_set_code = cursor.getString(cursor.getColumnIndex("question_set_code"));
                    }

                    String existing_since_code = "";
                    if (cursor.getColumnIndex("existing_since_code") != -1) {
                        existing_since_code = cursor.getString(cursor.getColumnIndex("existing_since_code"));
                    }

                    try {
                        model.setQuery_id(query_id);
                        model.setQuery(query);
                        model.setQues_id(ques_id);
                        model.setQuestion_code(question_code);
                        model.setQuestion_set_code(question_set_code);
                        model.setExistingSinceCode(existing_since_code);
                        // With three matching rows, index goes 0, 1, 2 and the list ends up in
                        // cursor order.
                        results.add(index,model);
                        index++;
                    } catch (Exception e) {
                    }
                } while (cursor.moveToNext());

            }
        }
        // The cursor and this call's helper are closed before the list is returned.
        cursor.close();
        mDBConnection.close();
        return results;
    }
}
