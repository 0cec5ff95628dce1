/*
 * Shows an agent's business summary: commission paid and due amounts, plus policy counts and GWP
 * figures for new and renewal business, split into mtd, ytd and std periods and into logined and
 * issued. On first display it reuses the detail last cached under the name screen_bs if that was
 * saved less than a day ago; otherwise it posts a request carrying the stored user id. The reply
 * comes back through onResult, or through onId, and is parsed into a BusinessSummaryCommonDetail.
 * populateSummary then draws it, and the detail is cached again when it has business types.
 * Tapping the due or paid row opens a commission status screen for that status.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.utils.DateUtils2;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.database.FontSetup;
import com.valnodor.model.BusinessSummaryResponseModel;
import com.valnodor.model.BusinessSummaryResponseModel.BusinessSummaryCommonDetail;
import com.valnodor.model.BusinessSummaryResponseModel.BusinessTypes;
import com.valnodor.model.BusinessSummaryResponseModel.CommissionTypes;
import com.valnodor.model.ProfileInfoRequest;
import com.valnodor.model.ScreenModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.MenuEnum;
import com.valnodor.util.RequestHeaders;
import com.valnodor.widget.RmContactClickListener;

import callback.IdCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.json.XML;

/**
 * Implements three callbacks. onResult receives the reply to the request built in requestSummary,
 * through a ResponseHandler given request code 5. onId takes an already-converted JSON response.
 * onClick handles the due and paid rows. activity, showProgress and dismissProgress are not
 * declared here and come from the parent class.
 */
public class BusinessSummaryFragment extends ValnodorMainMenuFragment implements IdCallback, View.OnClickListener, ResponseHandler.ResultCallback {
    /**
     * Inflated once and kept for the life of the fragment object, so the text views below stay
     * bound to it; onCreateView reuses it instead of inflating again.
     */
    private View rootView;
    /**
     * Store for cached screen data, read and written under the name screen_bs. It is created in
     * onCreateView, so both response handlers rely on onCreateView having run first.
     */
    private FontSetup screenStore;
    /**
     * Holds the cached summary read in onCreateView, then replaced by a new model built from each
     * successful response just before that model is saved.
     */
    private ScreenModel screenModel;
    /**
     * Value cells of the summary table, all looked up in onCreateView. Each name combines gwd or
     * policy, a period, new or renewal, and logined or issued, and it lines up with its layout id.
     */
    private TextView dueAmount, paidAmount, policyMtdNewLogined, gwdMtdNewLogined, policyYtdNewLogined,
            policyStdNewLogined, policyMtdNewIssued, gwdMtdNewIssued, policyYtdNewIssued,
            policyStdNewIssued, policyMtdRenewalLogined, gwdMtdRenewalLogined, policyYtdRenewalLogined,
            policyStdRenewalLogined, policyMtdRenewalIssued, gwdMtdRenewalIssued, policyYtdRenewalIssued,
            policyStdRenewalIssued, gwdYtdNewLogined, gwdStdNewLogined, gwdYtdNewIssued,
            gwdStdNewIssued, gwdYtdRenewalLogined, gwdStdRenewalLogined, gwdYtdRenewalIssued,
            gwdStdRenewalIssued;

    /**
     * Writes the commission amounts and business figures into the text views. It returns true only
     * when the detail's business type list is non-null, and the callers use that result to decide
     * whether to cache the detail. Commission data and business data are handled independently, so
     * one group of cells can change while the other keeps its old text.
     */
    private boolean populateSummary(BusinessSummaryCommonDetail summary) {
        boolean isDataAvailable = false;
        ArrayList<BusinessTypes> businessTypes = (ArrayList<BusinessSummaryResponseModel.BusinessTypes>) summary.getBusinessTypes();
        ArrayList<BusinessSummaryResponseModel.CommissionTypes> commissionTypes = (ArrayList<BusinessSummaryResponseModel.CommissionTypes>) summary.getCommissionTypes();

        // The due and paid rows only become clickable once a detail with a commission list has
        // been drawn.
        if (commissionTypes != null) {
            rootView.findViewById(R.id.llyDue).setOnClickListener(this);
            rootView.findViewById(R.id.llyPaid).setOnClickListener(this);

            // Running total of every PAID entry. Amounts that are empty or that Float.parseFloat
            // rejects are skipped without a message, so paid amounts of 100.5, abc and 200 give
            // 300.5.
            float amount = 0.0f;
            for (CommissionTypes commissionTypes2 : commissionTypes) {
                String status = commissionTypes2.getStatus();

                // Status is matched ignoring case, and entries with any other status are passed
                // over.
                if (status.equalsIgnoreCase("PAID")) {
                    String commissionAmount = commissionTypes2.getCommissionAmt();
                    try {
                        if (!TextUtils.isEmpty(commissionAmount)) {
                            amount = amount + Float.parseFloat(commissionAmount.trim());
                        }
                    } catch (Exception e) {
                    }
                } else if (status.equalsIgnoreCase("DUE")) {
                    // DUE amounts are not added up: each DUE entry overwrites the text, so the
                    // last one in the list is the one shown. A blank amount shows as 0.
                    String dueAmountstr = commissionTypes2.getCommissionAmt().trim();
                    dueAmount.setText(TextUtils.isEmpty(dueAmountstr) ? "0" : dueAmountstr);
                }
            }
            // Concatenating a float uses its Float.toString form, so a total of 300 shows as
            // 300.0, and a list with no PAID entries shows 0.0.
            paidAmount.setText(amount + "");
        }

        // A non-null list counts as data even when it is empty or holds no recognized type; in
        // that case every business cell keeps its previous text.
        if (businessTypes != null) {
            isDataAvailable = true;
            BusinessTypes newBusinessTypes = null;
            BusinessTypes portabilityTypes = null;
            BusinessTypes riderTypes = null;
            // Only the types New Business, Portability and Renewal are picked, compared ignoring
            // case. If a type appears more than once, the later entry wins.
            for (BusinessSummaryResponseModel.BusinessTypes businessTypes2 : businessTypes) {
                String businesstype = businessTypes2.getBusiness_type();

                if (businesstype.equalsIgnoreCase("New Business")) {
                    newBusinessTypes = businessTypes2;
                } else if (businesstype.equalsIgnoreCase("Portability")) {
                    portabilityTypes = businessTypes2;
                } else if (businesstype.equalsIgnoreCase("Renewal")) {
                    riderTypes = businessTypes2;
                }
            }
            // Each new-business cell shows the New Business figure plus the Portability figure
            // when a Portability entry exists. Every value goes through Integer.parseInt, so an
            // empty or non-integer string throws NumberFormatException out of this method. The
            // caller's catch then shows the generic error, and any cells already set by then keep
            // their new values.
            if (newBusinessTypes != null) {
                // For example, a New Business ytd issued value of 12 and a Portability value of 3
                // set the cell to 15. With no Portability entry, the cell shows 12.
                String gwp_mtd_issuedStr = (new StringBuilder( )).append(Integer.parseInt(newBusinessTypes.getGwp_ytd_issued()) + (portabilityTypes != null ? Integer.parseInt(portabilityTypes.getGwp_ytd_issued()) : 0) ).append("").toString();
                gwdYtdNewIssued.setText(TextUtils.isEmpty(gwp_mtd_issuedStr) ? ("0") : gwp_mtd_issuedStr);

                String gwp_ytd_loginStr = (new StringBuilder( )).append(Integer.parseInt(newBusinessTypes.getGwp_ytd_login()) + (portabilityTypes != null ? Integer.parseInt(portabilityTypes.getGwp_ytd_login()) : 0) ).append("").toString();
                gwdYtdNewLogined.setText(TextUtils.isEmpty(gwp_ytd_loginStr)? ("0") : gwp_ytd_loginStr);

                String gwp_std_loginStr = (new StringBuilder( )).append(Integer.parseInt(newBusinessTypes.getGwp_std_issued()) + (portabilityTypes != null ? Integer.parseInt(portabilityTypes.getGwp_std_issued()) : 0) ).append("").toString();
                gwdStdNewIssued.setText(TextUtils.isEmpty(gwp_std_loginStr)? ("0") : gwp_std_loginStr);

                String gwp_std_issuedStr = (new StringBuilder( )).append(Integer.parseInt(newBusinessTypes.getGwp_std_login()) + (portabilityTypes != null ? Integer.parseInt(portabilityTypes.getGwp_std_login()) : 0) ).append("").toString();
                gwdStdNewLogined.setText(TextUtils.isEmpty(gwp_std_issuedStr) ? ("0") : gwp_std_issuedStr);

                String gwp_mtd_issuedStr1 = (new StringBuilder( )).append(Integer.parseInt(newBusinessTypes.getGwp_mtd_issued()) + (portabilityTypes != null ? Integer.parseInt(portabilityTypes.getGwp_mtd_issued()) : 0) ).append("").toString();
                gwdMtdNewIssued.setText(TextUtils.isEmpty(gwp_mtd_issuedStr1) ? ("0") : gwp_mtd_issuedStr1);

                String gwp_mtd_loginStr1 = (new StringBuilder( )).append(Integer.parseInt(newBusinessTypes.getGwp_mtd_login()) + (portabilityTypes != null ? Integer.parseInt(portabilityTypes.getGwp_mtd_login()) : 0) ).append("").toString();
                gwdMtdNewLogined.setText(TextUtils.isEmpty(gwp_mtd_loginStr1) ? ("0") : gwp_mtd_loginStr1);

                String policy_ytd_issuedStr = (new StringBuilder( )).append(Integer.parseInt(newBusinessTypes.getPolicy_ytd_issued()) + (portabilityTypes != null ? Integer.parseInt(portabilityTypes.getPolicy_ytd_issued()) : 0) ).append("").toString();
                policyYtdNewIssued.setText(TextUtils.isEmpty(policy_ytd_issuedStr) ? ("0") : policy_ytd_issuedStr);

                String policy_ytd_loginStr = (new StringBuilder( )).append( Integer.parseInt(newBusinessTypes.getPolicy_ytd_login()) + (portabilityTypes != null ? Integer.parseInt(portabilityTypes.getPolicy_ytd_login()) : 0) ).append("").toString();
                policyYtdNewLogined.setText(TextUtils.isEmpty(policy_ytd_loginStr) ? ("0") : policy_ytd_loginStr);

                String policy_std_loginStr = (new StringBuilder( )).append(Integer.parseInt(newBusinessTypes.getPolicy_std_issued()) + (portabilityTypes != null ? Integer.parseInt(portabilityTypes.getPolicy_std_issued()) : 0) ).append("").toString();
                policyStdNewIssued.setText(TextUtils.isEmpty(policy_std_loginStr) ? ("0") : policy_std_loginStr);


                String policy_std_issuedStr = (new StringBuilder( )).append(Integer.parseInt(newBusinessTypes.getPolicy_std_login()) + (portabilityTypes != null ? Integer.parseInt(portabilityTypes.getPolicy_std_login()) : 0) ).append("").toString();
                policyStdNewLogined.setText(TextUtils.isEmpty(policy_std_issuedStr) ? ("0") : policy_std_issuedStr);

                String policy_mtd_issuedStr = (new StringBuilder( )).append( Integer.parseInt(newBusinessTypes.getPolicy_mtd_issued()) + (portabilityTypes != null ? Integer.parseInt(portabilityTypes.getPolicy_mtd_issued()) : 0) ).append("").toString();
                policyMtdNewIssued.setText(TextUtils.isEmpty(policy_mtd_issuedStr) ? ("0") : policy_mtd_issuedStr);

                String policy_mtd_loginStr = (new StringBuilder( )).append(Integer.parseInt(newBusinessTypes.getPolicy_mtd_login()) + (portabilityTypes != null ? Integer.parseInt(portabilityTypes.getPolicy_mtd_login()) : 0) ).append("").toString();
                policyMtdNewLogined.setText(TextUtils.isEmpty(policy_mtd_loginStr) ? ("0") : policy_mtd_loginStr);
            } else {
                //use portability for policy as well as gwd
                if (portabilityTypes != null) {
                    // With no New Business entry, the new-business cells show the Portability
                    // figures alone. If neither entry exists, they keep their previous text. These
                    // values are parsed as ints too, so a non-numeric figure throws here as well.
                    gwdYtdNewIssued.setText(TextUtils.isEmpty((new StringBuilder()).append(Integer.parseInt(portabilityTypes.getGwp_ytd_issued())).toString()) ? ("0") : (new StringBuilder()).append(Integer.parseInt(portabilityTypes.getGwp_ytd_issued())).toString());
                    gwdYtdNewLogined.setText(TextUtils.isEmpty((new StringBuilder()).append(Integer.parseInt(portabilityTypes.getGwp_ytd_login())).toString()) ? ("0") : (new StringBuilder()).append(Integer.parseInt(portabilityTypes.getGwp_ytd_login())).toString());
                    gwdStdNewIssued.setText(TextUtils.isEmpty((new StringBuilder()).append(Integer.parseInt(portabilityTypes.getGwp_std_issued())).toString()) ? ("0") : (new StringBuilder()).append(Integer.parseInt(portabilityTypes.getGwp_std_issued())).toString());
                    gwdStdNewLogined.setText(TextUtils.isEmpty((new StringBuilder()).append(Integer.parseInt(portabilityTypes.getGwp_std_login())).toString()) ? ("0") : (new StringBuilder()).append(Integer.parseInt(portabilityTypes.getGwp_std_login())).toString());
                    gwdMtdNewIssued.setText(TextUtils.isEmpty((new StringBuilder()).append(Integer.parseInt(portabilityTypes.getGwp_mtd_issued())).toString()) ? ("0") : (new StringBuilder()).append(Integer.parseInt(portabilityTypes.getGwp_mtd_issued())).toString());
                    gwdMtdNewLogined.setText(TextUtils.isEmpty((new StringBuilder()).append(Integer.parseInt(portabilityTypes.getGwp_mtd_login())).toString()) ? ("0") : (new StringBuilder()).append(Integer.parseInt(portabilityTypes.getGwp_mtd_login())).toString());
                    policyYtdNewIssued.setText(TextUtils.isEmpty((new StringBuilder()).append(Integer.parseInt(portabilityTypes.getPolicy_ytd_issued())).toString()) ? ("0") : (new StringBuilder()).append(Integer.parseInt(portabilityTypes.getPolicy_ytd_issued())).toString());
                    policyYtdNewLogined.setText(TextUtils.isEmpty((new StringBuilder()).append(Integer.parseInt(portabilityTypes.getPolicy_ytd_login())).toString()) ? ("0") : (new StringBuilder()).append(Integer.parseInt(portabilityTypes.getPolicy_ytd_login())).toString());
                    policyStdNewIssued.setText(TextUtils.isEmpty((new StringBuilder()).append(Integer.parseInt(portabilityTypes.getPolicy_std_issued())).toString()) ? ("0") : (new StringBuilder()).append(Integer.parseInt(portabilityTypes.getPolicy_std_issued())).toString());
                    policyStdNewLogined.setText(TextUtils.isEmpty((new StringBuilder()).append(Integer.parseInt(portabilityTypes.getPolicy_std_login())).toString()) ? ("0") : (new StringBuilder()).append(Integer.parseInt(portabilityTypes.getPolicy_std_login())).toString());
                    policyMtdNewIssued.setText(TextUtils.isEmpty((new StringBuilder()).append(Integer.parseInt(portabilityTypes.getPolicy_mtd_issued())).toString()) ? ("0") : (new StringBuilder()).append(Integer.parseInt(portabilityTypes.getPolicy_mtd_issued())).toString());
                    policyMtdNewLogined.setText(TextUtils.isEmpty((new StringBuilder()).append(Integer.parseInt(portabilityTypes.getPolicy_mtd_login())).toString()) ? ("0") : (new StringBuilder()).append(Integer.parseInt(portabilityTypes.getPolicy_mtd_login())).toString());
                }
            }

            // Renewal cells take the strings of the entry held in riderTypes exactly as received,
            // without parsing or adding. Non-numeric text is therefore shown as it is, and only an
            // empty or null value is replaced by 0.
            if (riderTypes != null) {
                String gwp_mtd_issuedStr = riderTypes.getGwp_ytd_issued();
                gwdYtdRenewalIssued.setText(TextUtils.isEmpty(gwp_mtd_issuedStr) ? ("0") : gwp_mtd_issuedStr);

                String gwp_ytd_loginStr = riderTypes.getGwp_ytd_login();
                gwdYtdRenewalLogined.setText(TextUtils.isEmpty(gwp_ytd_loginStr) ? ("0") : gwp_ytd_loginStr);

                String gwp_std_loginStr = riderTypes.getGwp_std_issued();
                gwdStdRenewalIssued.setText(TextUtils.isEmpty(gwp_std_loginStr) ? ("0") : gwp_std_loginStr);

                String gwp_std_issuedStr = riderTypes.getGwp_std_login();
                gwdStdRenewalLogined.setText(TextUtils.isEmpty(gwp_std_issuedStr) ? ("0") : gwp_std_issuedStr);

                String gwp_mtd_loginStr = riderTypes.getGwp_mtd_issued();
                gwdMtdRenewalIssued.setText(TextUtils.isEmpty(gwp_mtd_loginStr)? ("0") : gwp_mtd_loginStr);

                String gwp_mtd_loginStr1 = riderTypes.getGwp_mtd_login();
                gwdMtdRenewalLogined.setText(TextUtils.isEmpty(gwp_mtd_loginStr1)? ("0") : gwp_mtd_loginStr1);

                String policy_ytd_issuedStr = riderTypes.getPolicy_ytd_issued();
                policyYtdRenewalIssued.setText(TextUtils.isEmpty(policy_ytd_issuedStr)? ("0") :policy_ytd_issuedStr);

                String policy_ytd_loginStr = riderTypes.getPolicy_ytd_login();
                policyYtdRenewalLogined.setText(TextUtils.isEmpty(policy_ytd_loginStr) ? ("0") : policy_ytd_loginStr);

                String policy_std_loginStr = riderTypes.getPolicy_std_issued();
                policyStdRenewalIssued.setText(TextUtils.isEmpty(policy_std_loginStr) ? ("0") : policy_std_loginStr);

                String policy_std_issuedStr = riderTypes.getPolicy_std_login();
                policyStdRenewalLogined.setText(TextUtils.isEmpty(policy_std_issuedStr) ? ("0") : policy_std_issuedStr);

                String policy_mtd_loginStr = riderTypes.getPolicy_mtd_issued();
                policyMtdRenewalIssued.setText(TextUtils.isEmpty(policy_mtd_loginStr) ? ("0") : policy_mtd_loginStr);

                String policy_mtd_issuedStr = riderTypes.getPolicy_mtd_login();
                policyMtdRenewalLogined.setText(TextUtils.isEmpty(policy_mtd_issuedStr) ? ("0") : policy_mtd_issuedStr);
            }

        }
        // The result only says whether a business type list was present; it says nothing about
        // whether any cell actually changed.
        return isDataAvailable;
    }

    /**
     * The response must already be JSON matching BusinessSummaryResponseModel. An empty response
     * shows the generic error, and so does any later failure while parsing.
     */
    @Override
    public void onId(String response, int id) {

        try {
            if (TextUtils.isEmpty(response)) {
                ToastUtils.show(activity, getResources().getString(R.string.error_msg));
                return;
            }

            // A null at any level of this chain raises NullPointerException, which the catch
            // below reports with the generic error message.
            BusinessSummaryCommonDetail commonDetail = JsonUtils.fromJsonWithListAdapter(response, BusinessSummaryResponseModel.class).
                    getEnvelope().getBody().getBusinessSummary().getBsDetail().getBusinessSummaryCommonDetail();


            // A null detail ends the call without a message, and the screen and the cache stay as
            // they were.
            if (commonDetail == null) {
                return;
            }
            // Only a detail with business types is cached. The parsed object is saved with the
            // current time, and onCreateView later checks that time against the one-day limit.
            if (populateSummary(commonDetail)) {
                screenModel = new ScreenModel();
                screenModel.setScreenData(commonDetail);
                screenModel.setScreenName("screen_bs");
                screenModel.setUpdatedOn(System.currentTimeMillis());
                screenStore.insertOrUpdate(screenModel);

            }

        } catch (Exception e) {
            e.printStackTrace();
            // This catch also receives the parse failures thrown from populateSummary, so a single
            // bad figure shows only the generic message.
            ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
        }
    }

    /**
     * Handles the reply to the request posted by requestSummary. which is the code given to the
     * ResponseHandler, and only code 5 is processed. dismissProgress runs first so that the
     * progress closes on every path, including empty data and exceptions.
     */
    @Override
    public void onResult(String data, boolean isFromCache, int which) {
        try {
            dismissProgress();
            if (TextUtils.isEmpty(data)) {
                ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
                return;
            }
            switch (which) {
                // business summary request
                case 5:
                    // The reply is a JSON wrapper whose boolean status says whether the call
                    // succeeded. getBoolean throws if status is missing or is not a boolean, and
                    // that ends in the catch below.
                    JSONObject jsonObject = new JSONObject(data);

                    if (jsonObject.getBoolean("status")) {
                        // On success the data field holds XML. XML.toJSONObject turns it into
                        // JSON, so the same model and accessor chain as in onId can read it. A
                        // null anywhere along that chain throws into the catch.
                        BusinessSummaryCommonDetail commonDetail = JsonUtils.fromJsonWithListAdapter(XML.toJSONObject(jsonObject.getString("data")).toString(), BusinessSummaryResponseModel.class).getEnvelope().getBody().getBusinessSummary().getBsDetail().getBusinessSummaryCommonDetail();

                        // A null detail ends the call quietly, and the progress has already been
                        // dismissed above.
                        if (commonDetail == null)
                            return;
                        // Same caching rule as in onId: the detail is saved under screen_bs with
                        // the current time only when populateSummary reports business types.
                        if (populateSummary(commonDetail)) {
                            screenModel = new ScreenModel();
                            screenModel.setScreenData(commonDetail);
                            screenModel.setScreenName("screen_bs");
                            screenModel.setUpdatedOn(System.currentTimeMillis());
                            screenStore.insertOrUpdate(screenModel);

                        }
                    } else {
                        // On failure the server's error text is shown when it is non-empty, and
                        // the generic message otherwise. getString throws if there is no error
                        // field, which also ends in the generic message through the catch.
                        if (!StringUtils.isNullOrEmpty(jsonObject.getString("error")))
                            ToastUtils.show(activity, jsonObject.getString("error"));
                        else
                            ToastUtils.show(activity, activity.getString(R.string.error_msg));
                    }


            }


        } catch (Exception e) {
            e.printStackTrace();
            // Covers JSON errors, the XML conversion and number parsing inside populateSummary
            // alike, so all of them show the same generic message.
            ToastUtils.show(activity, activity.getResources().getString(R.string.error_msg));
        }

    }

    @Override
    public void onClick(View v) {


        Bundle bundle;
        // Both rows open the same commission status fragment; the status argument tells it which
        // entries to show. DUE and PAID are the same status strings that populateSummary matches.
        // The cast requires the host activity to be a MainActivity.
        switch (v.getId()) {
            case R.id.llyDue:
                bundle = new Bundle();
                bundle.putString("status", "DUE");
                ((MainActivity) activity).replaceFragment(new CommisionStatusFragment(), bundle, true);

                break;

            case R.id.llyPaid:
                bundle = new Bundle();
                bundle.putString("status", "PAID");
                ((MainActivity) activity).replaceFragment(new CommisionStatusFragment(), bundle, true);
                break;
        }

    }

    /**
     * Sets the toolbar title on every call. Inflating, binding views, recording the analytics
     * screen and loading data happen only on the first call. Later calls return the same view
     * after removing it from its previous parent, because a view can have only one parent and
     * adding an attached view again throws IllegalStateException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle(MenuEnum.Business_SUMMARY.getValue(),false);

        if (null == rootView) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Business_Summary");

            rootView = inflater.inflate(R.layout.fragment_business_summary, container, false);

            screenStore = new FontSetup(activity);
            // Reads whatever summary was last saved under screen_bs, or null if nothing was saved.
            screenModel = screenStore.findByName("screen_bs");


            gwdMtdNewLogined = (TextView) rootView.findViewById(R.id.gwd_mtd_new_logined);
            gwdMtdNewIssued = (TextView) rootView.findViewById(R.id.gwd_mtd_new_Issued);
            gwdMtdRenewalLogined = (TextView) rootView.findViewById(R.id.gwd_mtd_renewal_logined);
            gwdMtdRenewalIssued = (TextView) rootView.findViewById(R.id.gwd_mtd_renewal_Issued);


            gwdStdNewLogined = (TextView) rootView.findViewById(R.id.gwd_std_new_logined);
            gwdStdNewIssued = (TextView) rootView.findViewById(R.id.gwd_std_new_Issued);
            gwdStdRenewalLogined = (TextView) rootView.findViewById(R.id.gwd_std_renewal_logined);
            gwdStdRenewalIssued = (TextView) rootView.findViewById(R.id.gwd_std_renewal_Issued);

            gwdYtdNewLogined = (TextView) rootView.findViewById(R.id.gwd_ytd_new_logined);
            gwdYtdNewIssued = (TextView) rootView.findViewById(R.id.gwd_ytd_new_Issued);
            gwdYtdRenewalLogined = (TextView) rootView.findViewById(R.id.gwd_ytd_renewal_logined);
            gwdYtdRenewalIssued = (TextView) rootView.findViewById(R.id.gwd_ytd_renewal_Issued);

            policyMtdNewLogined = (TextView) rootView.findViewById(R.id.policy_mtd_new_logined);
            policyMtdNewIssued = (TextView) rootView.findViewById(R.id.policy_mtd_new_Issued);
            policyMtdRenewalLogined = (TextView) rootView.findViewById(R.id.policy_mtd_renewal_logined);
            policyMtdRenewalIssued = (TextView) rootView.findViewById(R.id.policy_mtd_renewal_Issued);

            policyStdNewLogined = (TextView) rootView.findViewById(R.id.policy_std_new_logined);
            policyStdNewIssued = (TextView) rootView.findViewById(R.id.policy_std_new_Issued);
            policyStdRenewalLogined = (TextView) rootView.findViewById(R.id.policy_std_renewal_logined);
            policyStdRenewalIssued = (TextView) rootView.findViewById(R.id.policy_std_renewal_Issued);

            policyYtdNewLogined = (TextView) rootView.findViewById(R.id.policy_ytd_new_logined);
            policyYtdNewIssued = (TextView) rootView.findViewById(R.id.policy_ytd_new_Issued);
            policyYtdRenewalLogined = (TextView) rootView.findViewById(R.id.policy_ytd_renewal_logined);
            policyYtdRenewalIssued = (TextView) rootView.findViewById(R.id.policy_ytd_renewal_Issued);

            dueAmount = (TextView) rootView.findViewById(R.id.due);
            paidAmount = (TextView) rootView.findViewById(R.id.paid);


            // The cached detail is drawn without any network call only if it is a
            // BusinessSummaryCommonDetail and DateUtils2.daysBetween reports fewer than one day
            // since it was saved. Otherwise, and also when there is no cache, a fresh request with
            // code 5 is posted. For example, a cache saved two days ago triggers a request.
            if(screenModel !=null) {
                int day = DateUtils2.daysBetween(screenModel.getUpdatedOn(), System.currentTimeMillis());
                Object obj = screenModel.getScreenData();
                if (obj instanceof BusinessSummaryCommonDetail && day < 1)
                    populateSummary((BusinessSummaryCommonDetail) obj);
                else

                    requestSummary(5, "");

            }
            else
                requestSummary(5, "");

            // Created for the root view only on the first inflation, and the instance is not
            // stored here.
            new RmContactClickListener(activity, rootView, null);
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager)
                ((ViewManager) parent).removeView(rootView);
        }
        return rootView;

    }

    public SoapRequestTask getTask() {
        return task;
    }

    private SoapRequestTask task;

    /**
     * Posts the business summary request for the given action id, and only id 5 has a case. With
     * no network connection it shows a message and returns before any progress appears, so nothing
     * needs dismissing on that path.
     */
    public void requestSummary(int actionId, String reqObj) {

        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity,
                    activity.getString(R.string.no_network));
            return;
        }
        HashMap<String, String> map = new HashMap();

        switch (actionId) {

            // business summary request
            case 5:
                // The progress shown here is closed by onResult when the reply arrives, or by the
                // catch below if building or queuing the request throws.
                showProgress(activity.getString(R.string.loading));
                try {
                    Gson gson = new Gson();
                    PrefsHelper prefs = new PrefsHelper(activity, activity.getString(R.string.app_name));
                    // The agent id is the user_id saved in the preferences named after the app,
                    // and it is the string 0 when none is saved. The same id goes into the request
                    // body and into the JSON headers.
                    String userId = prefs.getString("user_id", "0");
                    ProfileInfoRequest requestSummaryRequest = new ProfileInfoRequest();
                    RequestHeaders.identity(userId);
                    requestSummaryRequest.setAgentId(userId);
                    // Gson turns the ProfileInfoRequest into the JSON body, so the key that holds
                    // the agent id is whatever field name that class declares.
                    String jsonNode = gson.toJson(requestSummaryRequest);

                    // The ResponseHandler is given this fragment and code 5, which is the value
                    // onResult switches on. The headers also carry the value returned by
                    // NetworkUtils.getAndroidId.
                    FormStringRequest stringRequest = FormStringRequest.newPost("https://api.example/api/faveoSoap/businessSummary.json", new ResponseHandler(this, 5), jsonNode, "application/json", RequestHeaders.jsonHeaders(userId, NetworkUtils.getAndroidId(activity)), getContext());

                    // Queued on the shared request queue held by VolleyManager, with a label
                    // string passed along with the request.
                    VolleyManager.getInstance(activity).addToRequestQueue(stringRequest, "businesssummary Api");
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgress();
                    ToastUtils.show(activity, activity.getString(R.string.something_went_wrong_try_again));
                }
                break;
        }
    }

}
