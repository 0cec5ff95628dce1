/*
 * Persists PlanModel records in table_plan of the database handed out by
 * MainApplication.getSharedCache, with scalar fields as columns and seven nested collections as
 * Gson JSON stored in byte blobs. insert and update both build their rows with toContentValues,
 * and findByProductId reverses that mapping blob by blob, so column names and JSON types on both
 * sides must stay in step. Apart from the constructor, each public method catches any exception
 * and returns a fallback (an empty list, 0 or -1) instead of throwing.
 */
package com.valnodor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.MainApplication;
import com.valnodor.model.FAQModel;
import com.valnodor.model.PlanClaimModel;
import com.valnodor.model.PlanCompareModel;
import com.valnodor.model.PlanDetailModel;
import com.valnodor.model.PlanExclusionModel;
import com.valnodor.model.PlanFeatureModel;
import com.valnodor.model.PlanModel;
import com.valnodor.model.PolicyTermsModel;

import java.util.ArrayList;

public class PlanDao {

	protected SQLiteDatabase		db;

	public PlanDao(Context _context) {
		db = MainApplication.getSharedCache(_context).getWritableDatabase();
	}

	/**
	 * Accepts null, for when the query threw before the cursor was assigned, and an already closed
	 * cursor, so finally blocks can call it without checks.
	 */
	protected final void closeCursor( Cursor cursor ) {
		if (cursor == null || cursor.isClosed())
			return;
		cursor.close();
	}

	public final int deleteAll(){
		try {
			// The where clause "1" matches every row and makes delete report how many rows were
			// removed; a failed delete reports 0.
			return db.delete("table_plan", "1", null);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * No order is given, so names come back in whatever order SQLite yields; an empty table or a
	 * failed query gives an empty list.
	 */
	public ArrayList<String> getPlanNames() {

		ArrayList<String> list = new ArrayList<String>();
		Cursor cursor = null;
		try {

			cursor = db.query("table_plan" , 
					null, null , null, null, null, null);

			// The count check keeps the do-while from reading a column before the cursor sits on a
			// row.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					String plan_name = cursor.getString(cursor.getColumnIndex("plan_name"));
					list.add(plan_name);
				} while (cursor.moveToNext());
			}
		} catch(Exception e){
		}
		finally {
			closeCursor(cursor);
		}
		return list;
	}

	protected ContentValues toContentValues(PlanModel p) {
		ContentValues values = new ContentValues();

		values.put("plan_id", p.getId());
		values.put("plan_product_id", p.getProduct_id());
		values.put("plan_name", p.getName());
		values.put("plan_short_desc", p.getShort_desc());
		// These column names, including the mixed-case plan_Desc and Plan_Claim, must match the
		// ones findByProductId reads.
		values.put("plan_Desc", p.getDesc());
		values.put("plan_status", p.getStatus());	
		values.put("plan_feature_title", p.getFeature_title());

		// nested plan data is stored as JSON blobs
		Gson gson = new Gson();
		// getBytes here and new String in findByProductId use the same default charset, so the
		// JSON round-trips; a null collection is written as the text null and read back as null.
		values.put("plan_compare", gson.toJson(p.getPlanCompare()).getBytes());
		values.put("Plan_Claim", gson.toJson(p.getPlanClaim()).getBytes());
		values.put("plan_detail", gson.toJson(p.getPlanDetail()).getBytes());
		values.put("plan_terms", gson.toJson(p.getPolicyTerm()).getBytes());
		values.put("plan_exclusion", gson.toJson(p.getExclusion()).getBytes());
		values.put("plan_feature", gson.toJson(p.getPlanFeature()).getBytes());
		values.put("plan_faq", gson.toJson(p.getFaq()).getBytes());

		return values;
	}

	/**
	 * Rebuilds each row whose plan_product_id equals _id exactly; if anything throws mid-scan, the
	 * plans already added are still returned.
	 */
	public ArrayList<PlanModel> findByProductId(String _id) {

		ArrayList<PlanModel> listProuct = new ArrayList<PlanModel>();
		Cursor cursor = null;
		try {
			cursor = db.query("table_plan" ,
					null, "plan_product_id = ?", new String[] { _id }, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();

				do {
					PlanModel p = new PlanModel();
					p.setId(cursor.getString(cursor.getColumnIndex("plan_id")));
					p.setProduct_id(cursor.getString(cursor.getColumnIndex("plan_product_id")));
					p.setName(cursor.getString(cursor.getColumnIndex("plan_name")));
					p.setShort_desc(cursor.getString(cursor.getColumnIndex("plan_short_desc")));
					p.setDesc(cursor.getString(cursor.getColumnIndex("plan_Desc")));
					p.setStatus(cursor.getString(cursor.getColumnIndex("plan_status")));
					p.setFeature_title(cursor.getString(cursor.getColumnIndex("plan_feature_title")));

					byte[] plan_faq = cursor.getBlob(cursor.getColumnIndex("plan_faq"));
					byte[] plan_compare = cursor.getBlob(cursor.getColumnIndex("plan_compare"));						
					byte[] plan_feature = cursor.getBlob(cursor.getColumnIndex("plan_feature"));
					byte[] plan_detail = cursor.getBlob(cursor.getColumnIndex("plan_detail"));
					byte[] plan_term = cursor.getBlob(cursor.getColumnIndex("plan_terms"));
					byte[] plan_exclusion = cursor.getBlob(cursor.getColumnIndex("plan_exclusion"));
					byte[] plan_claims = cursor.getBlob(cursor.getColumnIndex("Plan_Claim"));

					// Each TypeToken keeps the generic element type, so lists decode into the
					// model classes rather than Gson maps; plan_compare holds one PlanCompareModel
					// and the other six hold ArrayLists.
					Gson gson = new Gson(); 
					p.setPlanCompare(gson.fromJson(new String(plan_compare),  new TypeToken< PlanCompareModel >(){}.getType()));
					p.setPlanDetail(gson.fromJson(new String(plan_detail),  new TypeToken<ArrayList<PlanDetailModel>>(){}.getType()));
					p.setFaq(gson.fromJson(new String(plan_faq),  new TypeToken<ArrayList<FAQModel>>(){}.getType()));
					p.setPlanFeature(gson.fromJson(new String(plan_feature),  new TypeToken<ArrayList<PlanFeatureModel>>(){}.getType()));
					p.setPolicyTerm(gson.fromJson(new String(plan_term),  new TypeToken<ArrayList<PolicyTermsModel>>(){}.getType()));	
					p.setExclusion(gson.fromJson(new String(plan_exclusion),  new TypeToken<ArrayList<PlanExclusionModel>>(){}.getType()));
					p.setPlanClaim(gson.fromJson(new String(plan_claims),  new TypeToken<ArrayList<PlanClaimModel>>(){}.getType()));
					listProuct.add(p);

				} while (cursor.moveToNext());
			}
		}   catch(Exception e){

		}
		finally {
			closeCursor(cursor);
		} 
		return listProuct;
	}	

	public final int getRowCount() {
		// -1 marks a failed query, so callers can tell it from an empty table, where count(*)
		// yields 0.
		int count = -1;
		Cursor cursor = null;
		try {
			String str = "count(*) as " + "rowsCount";
			cursor = db.query("table_plan" , 
					new String[] { str }, null , null, null, null, null);
			if (cursor.moveToNext()) {
				count = cursor.getInt(cursor.getColumnIndex("rowsCount"));
			}
		} catch (Exception _e) {
		} finally {
			closeCursor(cursor);
		}
		return count;
	}

	/**
	 * Returns 1 when db.insert reports a written row, and -1 when it fails or throws.
	 */
	public final Object insert(PlanModel p) {
		try {
			ContentValues initialValues = toContentValues(p);
			return Integer.valueOf(db.insert("table_plan",
					null, initialValues) == -1 ? -1 : 1);
		} catch (Exception e) {
			return Integer.valueOf(-1);
		}
	}

	/**
	 * The int is bound as a string against plan_id; the result is the number of rows deleted, so 0
	 * means no match or an error.
	 */
	public final int deleteById(int id) {
		try {
			return db.delete("table_plan",
					"plan_id = ? ", new String[] { String.valueOf(id) });
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Every column, plan_id included, is rewritten from p, so the row matched by _id takes p's id;
	 * the result is the count of rows changed.
	 */
	public final int update(int _id, PlanModel p) {
		String str1 = String.valueOf(_id);
		try {
			return db.update("table_plan", toContentValues(p),"plan_id = ? " ,
					new String[] { str1 });
		} catch (Exception e) {
			return 0;
		}
	}
}
