/*
 * Saves and reloads policy drafts in table_drafts. insert turns a Bundle of draft values into
 * columns via toContentValues, which serializes the Policy and optional PolicySecure parcelables
 * to JSON with Gson. findByAgentId reads an agent's rows and parses that JSON back into
 * CreatePolicyDetailModel objects on each DraftsModel. The id given to setUserId overrides the
 * agent id of later inserts, and policy_number is the key for counting and deleting drafts.
 */
package com.valnodor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valnodor.MainApplication;
import com.valnodor.model.CreatePolicyDetailModel;
import com.valnodor.model.DraftsModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class DocumentStore {
	protected SQLiteDatabase db;
	/**
	 * Null unless setUserId was called; while it is null, toContentValues falls back to the
	 * Policy's base agent id.
	 */
	private String userId;
	public DocumentStore(Context context) {
		this.db = MainApplication.getSharedCache(context).getWritableDatabase();
	}

	/**
	 * Drafts inserted afterwards are kept under this agent id instead of the Policy's own.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	protected final void closeCursor(Cursor c) {
		if (c != null && !c.isClosed())
			c.close();
	}

	public ArrayList<DraftsModel> findByAgentId(String agentId) {
		ArrayList<DraftsModel> models = new ArrayList<>();
		Cursor cursor = null;

		try {
			// Rows are unordered. An exception on any row, such as unparsable policy JSON, stops
			// the loop and is printed, and the rows built before it are still returned.
			cursor = db.query("table_drafts", null, "base_agent_id =? ",
					new String[] { agentId }, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do{
					DraftsModel draftsModel=new DraftsModel();
                    draftsModel.setIsFromQuotation(cursor.getString(cursor.getColumnIndex("is_from_quotation")));
                    draftsModel.setWithoutNcb(cursor.getString(cursor.getColumnIndex("without_ncb")));
                    draftsModel.setNcb(cursor.getString(cursor.getColumnIndex("ncb")));
					draftsModel.setPackageId(cursor.getString(cursor.getColumnIndex("PACKAGE_ID")));
                    draftsModel.setPlanType(cursor.getString(cursor.getColumnIndex("planType")));
					draftsModel.setPolicyNumber(cursor.getString(cursor.getColumnIndex("policy_number")));
					draftsModel.setSandBoxAddon(cursor.getString(cursor.getColumnIndex("sandBoxAddon")));
					// toContentValues stores enable_si as 1 or 0, so only 1 maps to true.
					draftsModel.setEnableSI(cursor.getInt(cursor.getColumnIndex("enable_si"))==1);
					draftsModel.setTravellingTo(cursor.getString(cursor.getColumnIndex("travelling_to")));

					String policy = cursor.getString(cursor.getColumnIndex("policy"));
					JSONObject jsonObject= new JSONObject(policy);
					draftsModel.setModel(new Gson().fromJson(jsonObject.toString(),CreatePolicyDetailModel.class));

					String secure = cursor.getString(cursor.getColumnIndex("policy_secure"));
					// policy_secure is absent when the draft had no PolicySecure; a null value or
					// the text "null" leaves modalSecure unset.
					if (secure!=null && !secure.equalsIgnoreCase("null")) {
						JSONObject jsonObject1 = new JSONObject(secure);
						draftsModel.setModalSecure(new Gson().fromJson(jsonObject1.toString(), CreatePolicyDetailModel.class));
					}
					models.add(draftsModel);
				}while (cursor.moveToNext());

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return models;
	}


	protected ContentValues toContentValues(Bundle bundle) {

		ContentValues content = new ContentValues();


		content.put("travelling_to",bundle.getString("travellingTo",""));
		// Absent keys fall back to "" and false. enable_si becomes 1 or 0 for the integer check in
		// findByAgentId, while fromQuotation is stored as the text "true" or "false".
		content.put("enable_si",bundle.getBoolean("enable_si",false)?1:0);
		content.put("is_from_quotation", ""+bundle.getBoolean("fromQuotation"));
		content.put("planType",bundle.getString("planType"));
		// The add-on is read from the key "sendBoxAddon" but written to the column sandBoxAddon,
		// and only when it is non-empty.
		if(!TextUtils.isEmpty(bundle.getString("sendBoxAddon"))) {
			content.put("sandBoxAddon", bundle.getString("sendBoxAddon"));
		}
		// PACKAGE_ID is stored only for the plans "Student Explore" and "Pos Student Explore",
		// compared ignoring case.
		if(bundle.getString("planType").equalsIgnoreCase("Student Explore")) {
			content.put("PACKAGE_ID",bundle.getString("packageId"));
		}
		if(bundle.getString("planType").equalsIgnoreCase("Pos Student Explore")) {
			content.put("PACKAGE_ID",bundle.getString("packageId"));
		}

		content.put("without_ncb",bundle.getBoolean("withoutNCB"));
		content.put("ncb",bundle.getString("ncb"));
		// The Policy parcelable is required; its proposal number and base agent id (or the id given
		// to setUserId) are the keys later used by deleteByPolicyNumber and findByAgentId.
		CreatePolicyDetailModel payModel= bundle.getParcelable("Policy");
		content.put("policy_number", payModel.getPropsalNo());
		content.put("base_agent_id", userId != null ? userId : payModel.getBaseAgentId());
		// The whole Policy goes in as Gson JSON, which findByAgentId parses back into a
		// CreatePolicyDetailModel.
		content.put("policy", new Gson().toJson(bundle.getParcelable("Policy"), CreatePolicyDetailModel.class));
		if (bundle.getParcelable("PolicySecure")!=null) {
			content.put("policy_secure", new Gson().toJson(bundle.getParcelable("PolicySecure"), CreatePolicyDetailModel.class).toString());
		}
		return content;
	}


	public final int getCountByPolicyNumber(final String policyNumber) {
		int rowsCount = -1;
		Cursor cursor = null;
		try {
			cursor = db.query("table_drafts",
					new String[] { "count(*)" + " as " + "rowsCount" }, "policy_number =?", new String[] { String.valueOf(policyNumber) }, null, null, null);
			if (cursor.moveToNext()) {
				rowsCount = cursor.getInt(cursor.getColumnIndex("rowsCount"));
			}
		} catch (Exception e) {
		} finally {
			closeCursor(cursor);
		}
		return rowsCount;
	}

	public final boolean insert(Bundle bundle) {
		try {
			// true means db.insert returned without throwing. A Bundle without Policy makes
			// toContentValues throw, which gives false.
			db.insert("table_drafts", null, toContentValues(bundle));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public final int deleteByPolicyNumber(String policyNumber) {
		try {
			// Removes every draft with this number and returns how many rows went, or 0 if the
			// delete throws.
			return db.delete("table_drafts", "policy_number = ? ",new String[] { policyNumber });
		} catch (Exception e) {
			return 0;
		}
	}

}
