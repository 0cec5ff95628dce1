/*
 * Runs a proposal search by criteria typed by the agent and lists the matches. The first view
 * creation takes the "text" argument, puts it in the search box and runs the same check and
 * request that a later search tap or keyboard search action triggers. The reply arrives under
 * request code 16 through onResult or onId and replaces the list. Unlike the list fragment, this
 * one clears the rows when a reply has no details or reports failure, so results from an earlier
 * search never stay on screen.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.adapter.ProposalListAdapter;
import com.valnodor.model.ProposalDetailModel;
import com.valnodor.model.ProposalSearchModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;
import com.valnodor.widget.RmContactClickListener;

import app.ui.base.BaseActivity;
import callback.IdCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.json.XML;

public class ProposalSearchFragment extends BaseFragment implements IdCallback,
		View.OnClickListener, ResponseHandler.ResultCallback {
	private View rootView;
	private ListView proposalListView;
	private ProposalListAdapter adapter;
	/**
	 * Replaced on every successful reply and never left null after one, so the adapter always gets
	 * a list.
	 */
	private ArrayList<ProposalDetailModel> proposals = new ArrayList<ProposalDetailModel>();
	private PrefsHelper prefs;
	private SoapRequestTask fetchTask;
	private String agentId;
	private AutoCompleteTextView searchInput;

	/**
	 * Reads the text from the search box again rather than taking it as a parameter, so it must
	 * run after searchInput is set. Digit-only text of any length other than 8 or 13 adds no
	 * criterion key. submitSearch stops such text before it gets here. Other text such as "abc" is
	 * sent as customerName.
	 */
	private void fetchSearchResults(int reqType) {
		if (!NetworkUtils.isNetworkConnected(activity)) {
			ToastUtils.show(activity, activity.getString(R.string.no_network));
			return;
		}
		if (reqType == 16) {
			showProgress(activity.getString(R.string.loading));
			Map map = new HashMap<>();
			try {
				String text = searchInput.getText().toString().trim();
				// 13 digits: proposal number, 8 digits: policy number, otherwise a customer name
				if (TextUtils.isDigitsOnly(text)) {
					if (text.length()==13) {
						map.put("proposalNum", text);
					} else if (text.length()==8) {
						RequestHeaders.identity(text);
						map.put("policyNum", text);
					}
				}else{
					map.put("customerName", text);
				}
				String username = agentId;
				RequestHeaders.identity(username);
				map.put("agentId", username);
				// The agent id is always added, so the body holds at most one criterion plus
				// agentId, serialized by Gson.
				String data = new com.google.gson.Gson().toJson(map);

				String url = "https://mobilityprod.agent-portal.example/api/faveoSoap/agentProposalSearchByCriteriaservice.json";
				// The ResponseHandler carries code 16 so the reply is handled by case 16 below.
				FormStringRequest request = FormStringRequest.newPost(url,
						new ResponseHandler(this, reqType), data,
						"application/json", RequestHeaders.headersWithDevice(
								agentId, NetworkUtils.getAndroidId(activity)),
						getContext()
				);
				VolleyManager.getInstance(activity).addToRequestQueue(request,
						"Agentproposalsearchservice Api");
			} catch (Exception e) {
				e.printStackTrace();
				// Progress shown above is closed here if building or queueing the request throws;
				// otherwise onResult closes it.
				dismissProgress();
				ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
			}
		}
	}

	public SoapRequestTask getFetchTask() {
		return fetchTask;
	}

	@Override
	public void onId(String response, int reqType) {

		try {

			if (!TextUtils.isEmpty(response)) {

				switch (reqType) {

				case 16:

					ProposalSearchModel model = JsonUtils.fromJsonWithListAdapter(
							response, ProposalSearchModel.class);
					// No error field is checked here. A null anywhere in this chain throws and ends
					// in the generic error toast.
					proposals = (ArrayList<ProposalDetailModel>) model
							.getEnvelope().getBody().getProposalResponse()
							.getProposalReturn().getProposalSearch()
							.getProposalDetailModels();
					// A null list is shown as an empty one, so an earlier search's rows are cleared.
					if (proposals == null) {
						proposals = new ArrayList<ProposalDetailModel>();
					}
					adapter.setProposals(proposals);
					adapter.notifyDataSetChanged();
					break;

				}
			} else {
				ToastUtils.show(activity, getResources().getString(
						R.string.error_msg));
			}

		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(activity, activity.getResources().getString(
					R.string.error_msg));
		}

	}

	@Override
	public void onResult(String response, boolean success, int reqCode) {
		try {
			// Dismissed before any parsing, so the dialog closes even when parsing throws below.
			dismissProgress();

			if (!TextUtils.isEmpty(response)) {

				switch (reqCode) {

				case 16:

					JSONObject json = new JSONObject(response);
					// A status of true means the data field is XML, converted through org.json XML
					// into the JSON the search model expects.
					if (json.getBoolean("status")) {
						String data = json.getString("data");
						JSONObject jsonObject = XML.toJSONObject(data);
						ProposalSearchModel model = JsonUtils
								.fromJsonWithListAdapter(
										jsonObject.toString(),
										ProposalSearchModel.class);
						// No error field is read on this path. A null in the envelope chain throws
						// and ends in the generic toast.
						proposals = (ArrayList<ProposalDetailModel>) model
								.getEnvelope().getBody()
								.getProposalResponse().getProposalReturn()
								.getProposalSearch().getProposalDetailModels();
						if (proposals == null) {
							proposals = new ArrayList<ProposalDetailModel>();
						}
						adapter.setProposals(proposals);
						adapter.notifyDataSetChanged();
					} else {
						// No match (e.g. "No proposals found") also clears an earlier search's rows.
						proposals = new ArrayList<ProposalDetailModel>();
						adapter.setProposals(proposals);
						adapter.notifyDataSetChanged();

						// A missing error key throws here after the list was already cleared, and
						// the toast then comes from the catch.
						String error = json.getString("error");
						ToastUtils.show(activity, !StringUtils.isEmpty(error) ? json
								.getString("error") : activity.getString(
								R.string.error_msg));
					}
					break;

				}
			} else {
				ToastUtils.show(activity, activity.getResources().getString(
						R.string.error_msg));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(activity, activity.getResources().getString(
					R.string.error_msg));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imgSearch:
			submitSearch();
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity) activity).setToolbarTitle(MenuEnum.PROPOSAL.getValue(), false);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_propsal_list,
					container, false);
			AnalyticsHelper.trackScreen((BaseActivity) activity, "Proposal");
			prefs = new PrefsHelper(activity, getString(R.string.app_name));
			agentId = prefs.getString("user_id", "0");
			adapter = new ProposalListAdapter(activity, proposals);
			rootView.findViewById(R.id.imgSearch).setOnClickListener(this);

			// The same layout as the list screen is reused, with the filter button hidden because
			// this screen has no filter.
			rootView.findViewById(R.id.imvFilter).setVisibility(View.GONE);
			proposalListView = (ListView) rootView.findViewById(R.id.listView);
			proposalListView.setAdapter(adapter);
			proposalListView.setEmptyView(rootView.findViewById(R.id.emptyFaq));
			searchInput = (AutoCompleteTextView) rootView
					.findViewById(R.id.txvSearch);
			searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_SEARCH) {
						submitSearch();
						return true;
					}
					return false;
				}
			});
			new RmContactClickListener(activity, rootView, null);
			// getArguments must be non-null here, so the fragment has to be created with a Bundle,
			// as ProposalListFragment does.
			String text = getArguments().getString("text", "").trim();
			searchInput.setText(text);
			// Searching right away on creation means the passed text is checked and fetched
			// without a tap. A cached view skips this, so coming back shows the last results and
			// does not search again.
			submitSearch();
		} else {
			// Do not inflate the layout again.
			ViewParent parentViewGroup = rootView.getParent();
			if (null != parentViewGroup
					&& parentViewGroup instanceof ViewManager) {
				((ViewManager) parentViewGroup).removeView(rootView);
			}
		}
		return rootView;
	}

	private void submitSearch() {
		String query = searchInput.getText().toString().trim();
		((MainActivity) activity).hideKeyboard();
		// The input is trimmed before checking. Digit-only input must be 8 or 13 long: "12345678"
		// passes, but "1234567" is rejected.
		if (TextUtils.isEmpty(query.trim())) {
			ToastUtils.show(activity,
					getResources().getString(R.string.enter_search_text));
			return;
		} else if (TextUtils.isDigitsOnly(query) && query.length() != 8
				&& query.length() != 13) {
			ToastUtils.show(activity,
					getResources().getString(R.string.enter_search_text_proposal));
			return;
		}
		// Request code 16 must match the case label in onId and onResult, or the reply is ignored.
		fetchSearchResults(16);
	}
}
