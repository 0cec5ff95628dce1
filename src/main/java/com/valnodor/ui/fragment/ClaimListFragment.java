/*
 * Lists the claims for the policy passed under "policy": it shows policy and customer fields,
 * sends a claim enquiry, and fills a ClaimListAdapter2 with the returned claims. fetchClaims
 * builds a SOAP envelope with the policy and customer numbers, wraps its text in a JSON body and
 * queues it through VolleyManager with a ResponseHandler tagged 10. onResult unwraps the JSON
 * reply, converts its XML "data" to JSON, parses it into ClaimResponseModel and walks down to the
 * ClaimDetail list. onId does the same from a ready JSON string. Both drop claims without a claim
 * number before handing the list to the adapter.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.adapter.ClaimListAdapter2;
import com.valnodor.model.ClaimDetail;
import com.valnodor.model.ClaimResponseModel;
import com.valnodor.model.PolicyListModel;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;
import com.valnodor.util.SoapRequestHelper;

import app.ui.base.BaseActivity;

import callback.IdCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;
import org.json.XML;
import org.ksoap2.serialization.SoapObject;

public class ClaimListFragment extends BaseFragment implements IdCallback, ResponseHandler.ResultCallback {

	private View rootView;
	private PolicyListModel policy;
	private ListView listView;
	private ClaimListAdapter2 adapter;
	private ArrayList<ClaimDetail> claimDetails;
	/**
	 * Written by buildSoapRequest and read by fetchClaims right after, so the two calls share it.
	 */
	private SoapObject soapRequest;
	private String requestData;

	@Override
	@SuppressWarnings("unchecked")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		((MainActivity) activity).setToolbarTitle(MenuEnum.CLAIM.getValue(), false);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_claim_list, container, false);
			AnalyticsHelper.trackScreen((BaseActivity)activity, "Claim_List_Policy_Detail");
			policy = getArguments().getParcelable("policy");

			// The request is only queued here; onResult writes to adapter, which is assigned
			// further down in this method.
			fetchClaims(10);             //fetch data from API for particular policy and pass it to adapter

			TextView compName = (TextView) rootView.findViewById(R.id.txvOwnerName);
			// The customer name fills both the owner and the employee name views.
			compName.setText(policy.getCustomerName());
			TextView appName = (TextView) rootView.findViewById(R.id.txvEmployeeName);
			appName.setText(policy.getCustomerName());
			TextView empId = (TextView) rootView.findViewById(R.id.txvEmployeeId);
			empId.setText(policy.getCustomerId());
			TextView policyNo = (TextView) rootView.findViewById(R.id.txvPolicyNo);
			policyNo.setText(policy.getPolicyNo());

			listView = (ListView) rootView.findViewById(R.id.listView);
			adapter = new ClaimListAdapter2(activity, policy.getCustomerId());
			listView.setAdapter(adapter);
			View emptyView = rootView.findViewById(R.id.emptyFaq);
			listView.setEmptyView(emptyView);
		} 
		else 
		{
			ViewParent parent = rootView.getParent();
			if (parent instanceof ViewManager) 
			{
				ViewManager group = (ViewManager) parent;
				group.removeView(rootView);
			}
		}
		return rootView;
	}

	/**
	 * Only id 10 does any work; any other id returns after the network check without a request or
	 * progress indicator.
	 */
	public void fetchClaims(int claimRequestId) 
	{
		// With no connection a toast is shown and no progress indicator is started.
		if (!NetworkUtils.isNetworkConnected(this.activity)) 
		{
			ToastUtils.show(this.activity, this.activity.getString(R.string.no_network));
			return;
		}
		
		HashMap<String, String> params = new HashMap<String, String>();
		if (claimRequestId == 10) 
		{
			// The progress indicator is dismissed in onResult, or in the catch below when building
			// the request throws.
			showProgress(activity.getString(R.string.loading));
			try 
			{
				ProfileInfoRequest profileInfoRequest = new ProfileInfoRequest();
				profileInfoRequest.setAgentId(getUserId());
				buildSoapRequest(10, "GetClaimEnquiry");
				if (soapRequest == null) 
					return;
				// The SOAP envelope is sent as a string in the JSON body's data field, with the
				// user id as the agent id.
				requestData = SoapRequestHelper.postSoapRequest(soapRequest);
				profileInfoRequest.setData(requestData);
				GsonBuilder gsonBuilder = new GsonBuilder();
				// Gson escapes characters such as < and > as unicode sequences by default; turning
				// that off keeps the XML in the data field as written.
				gsonBuilder.disableHtmlEscaping();
				String jsonString = gsonBuilder.create().toJson(profileInfoRequest);

				// The 10 given to ResponseHandler matches the only case onResult handles.
				FormStringRequest claimRequest = FormStringRequest.newPost("https://mobility.provider.example/api/faveoSoap/GetClaimEnquiry", new ResponseHandler(this, 10), jsonString, "application/json", RequestHeaders.jsonHeaders(getUserId(),NetworkUtils.getAndroidId(this.activity)), this.activity);
				VolleyManager.getInstance(activity).addToRequestQueue(claimRequest, "GetClaimEnquiry Api");

			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				dismissProgress();
				ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
			}
		}
	}

	private SoapObject buildSoapRequest(int requestId, String methodName) 
	{
		String NAMESPACE = "http://schemas.cordys.com/default";

		// Each call replaces the previous SoapObject; properties are added only for request id 10.
		soapRequest = new SoapObject(NAMESPACE, methodName);
		if (requestId == 10)
		{
			soapRequest.addProperty("BGEN-CHDRNUM", policy.getPolicyNo());
			soapRequest.addProperty("BGEN-CLNTNUM", policy.getCustomerId());
		}
		return soapRequest;
	}

	@Override
	public void onResult(String result, boolean error, int requestId) 
	{
		try 
		{
			// Dismissed first so the indicator closes on every reply, including empty or
			// unparsable ones.
			dismissProgress();
			if (!TextUtils.isEmpty(result)) {
				JSONObject jsonObject = new JSONObject(result);
				switch (requestId) 
				{
				case 10:
					// The reply must be a JSON object with a boolean status; a missing key throws
					// and ends in the generic error toast below.
					if (jsonObject.getBoolean("status")) 
					{
						// The data field holds XML text, which XML.toJSONObject turns into JSON so
						// it can be parsed into ClaimResponseModel.
						JSONObject data = XML.toJSONObject(jsonObject.getString("data"));
						ClaimResponseModel claimResponse = JsonUtils.fromJsonWithListAdapter(data.toString(), ClaimResponseModel.class);
						if (claimResponse == null) 
							return;

						// An error message inside the parsed reply is shown in place of the list.
						if (!TextUtils.isEmpty(claimResponse.getErrorMsg())) 
						{
							ToastUtils.show(activity, claimResponse.getErrorMsg());
							return;
						}

						// Any missing level in this chain throws and lands in the catch. Claims
						// with an empty number are then removed, so claims numbered [C1, "", C2]
						// give two rows.
						claimDetails = (ArrayList<ClaimDetail>)claimResponse.getEnvelope().getBody().getGetEnquiryResponse().getClImpResponse().getResponse().getBook().getClaimListRec().getMessageData().getAdditionalFields().getClaimDetail();
						Iterator<ClaimDetail> it = claimDetails.iterator();
						while(it.hasNext())
						{
							ClaimDetail claimDetail =  it.next();
							if(TextUtils.isEmpty(claimDetail.getClaimNo()))
								it.remove();
						}
						// The adapter gets the filtered list; notifyDataSetChanged redraws the
						// ListView, and the empty view appears if no claims remain.
						adapter.setClaims(claimDetails);
						adapter.notifyDataSetChanged();
					} 
					else 
					{
						// getString throws if the reply has no error key, which also ends in the
						// generic toast.
						if (!StringUtils.isEmpty(jsonObject.getString("error")))
							ToastUtils.show(activity, jsonObject.getString("error"));
						else
							ToastUtils.show(activity, activity.getString(R.string.error_msg));
					}

					break;

				}
			} 
			else 
			{
				ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
		}
	}

	@Override
	public void onId(String result, int requestId) 
	{
		try 
		{
			if (!TextUtils.isEmpty(result)) 
			{
				// Unlike onResult, the result is already the JSON form of ClaimResponseModel, with
				// no status wrapper or XML to convert, and no progress indicator is dismissed.
				ClaimResponseModel claimResponse = JsonUtils.fromJsonWithListAdapter(result, ClaimResponseModel.class);
				if (claimResponse == null) 
					return;

				if (!TextUtils.isEmpty(claimResponse.getErrorMsg())) 
				{
					ToastUtils.show(activity, claimResponse.getErrorMsg());
					return;
				}

				// Same path and filtering as onResult, so a change to the response shape needs
				// both methods updated.
				claimDetails = (ArrayList<ClaimDetail>)claimResponse.getEnvelope().getBody().getGetEnquiryResponse().getClImpResponse().getResponse().getBook().getClaimListRec().getMessageData().getAdditionalFields().getClaimDetail();
				Iterator<ClaimDetail> it = claimDetails.iterator();
				while(it.hasNext())
				{
					ClaimDetail claimDetail =  it.next();
					if(TextUtils.isEmpty(claimDetail.getClaimNo()))
						it.remove();
				}
				adapter.setClaims(claimDetails);
				adapter.notifyDataSetChanged();
			} 
			else 
			{
				ToastUtils.show(activity, getResources().getString(R.string.error_msg));
			}
		} 
		catch (Exception e) 
		{
			// a response that cannot be parsed ends in the generic error toast
			e.printStackTrace();
			ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
		}
	}		
}
