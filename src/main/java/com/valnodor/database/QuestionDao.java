/*
 * Loads the questions for one plan from questions_table into QuestionModel objects, in cursor
 * order. getQuestionsByPlan builds its own QuestionsDatabaseHelper, calls openCopiedDatabase and
 * closes that handle, and then queries through a new writable handle that it closes before
 * returning. The index field is instance state that is reset at the start of each call, so calls
 * on one instance must not overlap.
 */
package com.valnodor.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.QuestionsDatabaseHelper;
import com.valnodor.model.QuestionModel;

import java.util.ArrayList;

public class QuestionDao {

	/**
	 * Insert position used by getQuestionsByPlan. It is reset at the start of each call.
	 */
	private int index = 0;
	private Context context;
	protected SQLiteDatabase db;

	public QuestionDao(Context context) {
		this.context = context;
		// Opened at construction; getQuestionsByPlan works through its own local handle instead of
		// this one.
		this.db = new QuestionsDatabaseHelper(context).getWritableDatabase();
	}

	public ArrayList<QuestionModel> getQuestionsByPlan(String plan_id) {
		
		ArrayList<QuestionModel> quesList = new ArrayList<QuestionModel>();
		index = 0;
		QuestionsDatabaseHelper quesDbHelper = new QuestionsDatabaseHelper(context);
		// Runs before getWritableDatabase on the same helper; what openCopiedDatabase prepares is
		// decided inside QuestionsDatabaseHelper.
		quesDbHelper.openCopiedDatabase().close();
		SQLiteDatabase db = quesDbHelper.getWritableDatabase();
		// input: plan_id, output: list of QuestionModel
		Cursor cr = db.query("questions_table", null, "plan_id = ?", new String[] { String.valueOf(plan_id) }, null, null, null);
		// moveToFirst is false when no row matches, and the method then returns an empty list.
		if (cr.moveToFirst()) {
			do {
				QuestionModel qModel = new QuestionModel();
				String ques_Id = cr.getString(cr.getColumnIndex("ques_id"));
				String question = cr.getString(cr.getColumnIndex("question"));
				String planId = cr.getString(cr.getColumnIndex("plan_id"));
				String question_set_code = cr.getString(cr.getColumnIndex("question_set_code"));
				String question_code = cr.getString(cr.getColumnIndex("question_code"));
				// If a setter throws, only that row is dropped; index does not advance, so the
				// next row takes that position.
				try{
					qModel.setQues_id(ques_Id);
					qModel.setQuestion(question);
					qModel.setPlan_id(planId);
					qModel.setQuestion_set_code(question_set_code);
					qModel.setQuestion_code(question_code);
					// index counts only the models added, so add(index, ...) appends them in
					// cursor order.
					quesList.add(index, qModel);
					index++;
					}catch(Exception e)
				{
					
				}
			} while (cr.moveToNext());
		}
			// Reached only when no column read throws; the cursor and the local database handle
			// are closed here.
			cr.close();
			db.close();
			return quesList;		
		}

}
