/*
 * Shows an agent's proposals in a list. On first view creation it posts the stored agent id to a
 * proposal search service and fills the adapter from the reply, which comes back through onResult
 * or onId under request code 15. The reply is a JSON wrapper whose data field holds XML; that XML
 * is converted to JSON and mapped onto a nested envelope model whose proposal details become the
 * list. A filter dialogue returns a status and a business type through onStringPair, which narrows
 * the loaded list without a new request. A search box checks its text and hands it to
 * ProposalSearchFragment.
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
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.adapter.ProposalListAdapter;
import com.valnodor.model.ProposalDetailModel;
import com.valnodor.model.ProposalListModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.ui.dialogue.ProposalFilterDialogueFragment;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;
import com.valnodor.widget.RmContactClickListener;

import app.ui.base.BaseActivity;
import callback.IdCallback;
import callback.ResponseHandler;
import callback.StringPairCallback;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.json.XML;

public class ProposalListFragment extends ValnodorMainMenuFragment implements
		IdCallback, View.OnClickListener, StringPairCallback, ResponseHandler.ResultCallback {
	private View rootView;
	private ListView proposalListView;
	private ProposalListAdapter adapter;
	/**
	 * Full list from the last reply that had proposal details; onStringPair filters from this
	 * list.
	 */
	private ArrayList<ProposalDetailModel> proposals = new ArrayList<ProposalDetailModel>();
	/**
	 * The same list instance is cleared and refilled on each filter, and the adapter is pointed at
	 * it.
	 */
	private ArrayList<ProposalDetailModel> proposalsFiltered = new ArrayList<ProposalDetailModel>();
	private PrefsHelper prefs;
	private SoapRequestTask fetchTask;
	private String agentId;
	/**
	 * The last filter choices are kept so the filter dialogue opens with them preselected.
	 */
	private String businessTypeFilter;
	private String proposalStatusFilter;
	private AutoCompleteTextView searchInput;

	/**
	 * Only request code 15 builds a request. Any other code returns after the network check
	 * without showing progress. The progress shown here is dismissed in onResult, or in the catch
	 * below if building or queueing the request throws.
	 */
	private void fetchProposals(int reqType) {
		if (!NetworkUtils.isNetworkConnected(activity)) {
			ToastUtils.show(activity, activity.getString(R.string.no_network));
			return;
		}
		if (reqType == 15) {
			showProgress(activity.getString(R.string.loading));
			// The body is the agent id plus a fixed dropDown value, serialized by Gson into a JSON
			// object string and posted as application/json.
			Map map = new HashMap<>();
			try {
				String username = agentId;
				RequestHeaders.identity(username);
				map.put("agentId", username);
				map.put("dropDown", "latest20");
				String data = new com.google.gson.Gson().toJson(map);

				String url = "https://mobilityprod.agent-portal.example/api/faveoSoap/agentProposalSearchservice.json";
				// The ResponseHandler carries reqType so the reply reaches the case 15 branch of
				// the callbacks below.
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
				dismissProgress();
				ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
			}
		}
	}

	public SoapRequestTask getFetchTask() {
		return fetchTask;
	}

	@Override
	public void onStringPair(String proposalStatus, String businessType) {
		businessTypeFilter = businessType;
		proposalStatusFilter = proposalStatus;
		proposalsFiltered.clear();
		for (ProposalDetailModel proposal : proposals) {
			if (!TextUtils.isEmpty(businessTypeFilter)
					&& !proposal.getBusinessType()
							.equalsIgnoreCase(businessTypeFilter)) {
				continue;
			}

			if (!TextUtils.isEmpty(proposalStatus)
					&& !proposal.getProposalStatus()
							.equalsIgnoreCase(proposalStatus)) {
				continue;
			}
			proposalsFiltered.add(proposal);
		}
		adapter.setProposals(proposalsFiltered);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onId(String response, int reqType) {

		try {

			if (!TextUtils.isEmpty(response)) {

				switch (reqType) {

				case 15:

					ProposalListModel model = JsonUtils.fromJsonWithListAdapter(
							response, ProposalListModel.class);
					// A non-empty error message is shown as a toast instead of updating the list.
					String error = model.getErrorMsg();
					if (TextUtils.isEmpty(error)) {
						ArrayList<ProposalDetailModel> detailModels = (ArrayList<ProposalDetailModel>) model
								.getEnvelope().getBody()
								.getProposalResponse().getProposalReturn()
								.getProposalSearch().getProposalDetailModels();
						// A null detail list keeps the previous proposals. An empty or null result
						// leaves the rows already shown in place.
						if (detailModels != null) {
							proposals = detailModels;
						}
						if (proposals != null && proposals.size() > 0) {
							adapter.setProposals(proposals);
							adapter.notifyDataSetChanged();
						}
					} else {
						ToastUtils.show(activity, error);
					}
					break;

				}
			} else {
				ToastUtils.show(activity, getResources().getString(
						R.string.error_msg));
			}

		} catch (Exception e) {
			// Any parse failure, including a null anywhere in the envelope chain, ends in the
			// generic error toast.
			e.printStackTrace();
			ToastUtils.show(activity, activity.getResources().getString(
					R.string.error_msg));
		}

	}

	@Override
	public void onResult(String response, boolean success, int reqCode) {
		try {
			// Progress is dismissed first, so it closes on every path, including failures caught
			// below.
			dismissProgress();

			if (!TextUtils.isEmpty(response)) {

				switch (reqCode) {

				case 15:

					JSONObject json = new JSONObject(response);
					// A status of true means data holds an XML string. It is turned into JSON with
					// org.json XML and then mapped like the reply in onId.
					if (json.getBoolean("status")) {
						String data = json.getString("data");
						JSONObject jsonObject = XML.toJSONObject(data);
						ProposalListModel model = JsonUtils
								.fromJsonWithListAdapter(
										jsonObject.toString(),
										ProposalListModel.class);
						String error = model.getErrorMsg();
						if (TextUtils.isEmpty(error)) {
							ArrayList<ProposalDetailModel> detailModels = (ArrayList<ProposalDetailModel>) model
									.getEnvelope().getBody()
									.getProposalResponse().getProposalReturn()
									.getProposalSearch()
									.getProposalDetailModels();
							if (detailModels != null) {
								proposals = detailModels;
							}
							if (proposals != null && proposals.size() > 0) {
								adapter.setProposals(proposals);
								adapter.notifyDataSetChanged();
							}
						} else {
							ToastUtils.show(activity, error);
						}
					} else {

						// getString throws if there is no error key, which leads to the generic
						// toast in the catch.
						String error = json.getString("error");
						ToastUtils.show(activity,
								!StringUtils.isEmpty(error) ? json
										.getString("error") : activity
										.getString(R.string.error_msg));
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
		case R.id.imvFilter:
			// Records the filter tap as an analytics event before opening the dialogue, which
			// reports back through onStringPair.
			AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click",
					"Filter Proposals");
			ProposalFilterDialogueFragment filterDialogueFragment = new ProposalFilterDialogueFragment(
					ProposalListFragment.this, businessTypeFilter,
					proposalStatusFilter);
			filterDialogueFragment.show(getFragmentManager(), "Send Quote");
			break;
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
		// The inflated view is cached, so returning to this fragment keeps the loaded list and
		// does not fetch again. Only the first creation wires listeners and starts the request.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_propsal_list,
					container, false);
			AnalyticsHelper.trackScreen((BaseActivity) activity, "Proposal");
			prefs = new PrefsHelper(activity, getString(R.string.app_name));
			// Falls back to "0" when no user id is stored, and that value is then sent as the
			// agent id.
			agentId = prefs.getString("user_id", "0");
			adapter = new ProposalListAdapter(activity, proposals);
			rootView.findViewById(R.id.imgSearch).setOnClickListener(this);
			rootView.findViewById(R.id.imvFilter).setOnClickListener(this);
			proposalListView = (ListView) rootView.findViewById(R.id.listView);
			proposalListView.setAdapter(adapter);
			// When the adapter has no rows, the list shows the emptyFaq view instead.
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
			fetchProposals(15);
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

	/**
	 * Only the emptiness check trims the text. " 12345678" has a space, so it is not digits-only
	 * and passes as a name; "1234567" is digits-only with a length other than 8 or 13, so it is
	 * rejected.
	 */
	private void submitSearch() {
		String query = searchInput.getText().toString();
		((MainActivity) activity).hideKeyboard();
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
		// The raw text goes to ProposalSearchFragment under "text". That fragment trims it, checks
		// it again and runs the search when its view is created.
		Bundle args = new Bundle();
		args.putString("text", query);
		((MainActivity) activity).replaceFragment(new ProposalSearchFragment(),
				args, true);
	}
}
