/*
 * Shows one cross-sell claim passed in under the "crossDetail" argument and lets the user choose a
 * new claim status. Tapping the action view sends a SOAP request with id 40 through
 * SoapRequestTask. The request carries the stored agent code, the chosen status and the proposal
 * number remembered by `populateFields`. `onId` parses the JSON reply. If the update is confirmed,
 * it clears the back stack and shows a fresh CrossSellFragment, and if not, it shows an error
 * toast.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.CrossSellListModel;
import com.valnodor.model.CrossSellResponseModel;
import com.valnodor.task.SoapRequestTask;

import callback.IdCallback;
import storage.PrefsHelper;

import java.util.Arrays;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CrossSellDetailFragment extends BaseFragment implements IdCallback, View.OnClickListener {
    private TextView claimNumberView;
    private TextView proposalNumberView;
    private TextView insuredMemberIdView;
    private TextView claimAmountView;
    private TextView agentCodeView;
    private TextView sumInsuredView;
    private TextView intimationDateView;
    private TextView patientNameView;
    private TextView policyHolderView;
    private TextView actionView;
    private Spinner claimStatusSpinner;

    /**
     * Set by `populateFields` and read by `buildRequest`. It stays null when no detail was passed.
     */
    private String proposalNumber;

    /**
     * Index 0 is a prompt. `onClick` refuses to send while it is selected, and `populateFields`
     * falls back to it.
     */
    private String[] claimStatuses = {"Select claim status", "Closed", "Open",
            "Contacted but not closed", "Customer not interested", "Sale closed"};

    private SoapRequestTask requestTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cross_sell_detail, container, false);

        claimNumberView = (TextView) v.findViewById(R.id.txvClaimNumber);
        proposalNumberView = (TextView) v.findViewById(R.id.txvProposalNumber);
        insuredMemberIdView = (TextView) v.findViewById(R.id.txvInsuredMemberId);
        claimAmountView = (TextView) v.findViewById(R.id.txvClaimAmount);
        agentCodeView = (TextView) v.findViewById(R.id.txvAgentCode);
        sumInsuredView = (TextView) v.findViewById(R.id.txvSumInsured);
        intimationDateView = (TextView) v.findViewById(R.id.txvIntimationDate);
        patientNameView = (TextView) v.findViewById(R.id.txvPatientName);
        policyHolderView = (TextView) v.findViewById(R.id.txvPolicyHolder);
        claimStatusSpinner = (Spinner) v.findViewById(R.id.spnrClaimCurrentStatus);
        actionView = (TextView) v.findViewById(R.id.txvAction);


        // The adapter is set before `populateFields`, so `setSelection` has items to select.
        ArrayAdapter<String> adapter = new ArrayAdapter(activity, R.layout.spinner_layout_grey, claimStatuses);

        claimStatusSpinner.setAdapter(adapter);
        actionView.setOnClickListener(this);
        populateFields();

        return v;
    }

    private void populateFields() {
        // Requires an argument bundle. With no bundle this throws, and with no "crossDetail" entry
        // the fields are left blank.
        CrossSellListModel.CrossSellDetail detail = (CrossSellListModel.CrossSellDetail) getArguments().get("crossDetail");
        if (detail != null) {
            claimNumberView.setText(detail.getClaimNumber());
            proposalNumber = detail.getProposalNumber();
            proposalNumberView.setText(detail.getProposalNumber());
            insuredMemberIdView.setText(detail.getInsuredMemberID());
            claimAmountView.setText(detail.getClaimPaidAmount());
            agentCodeView.setText(detail.getAgentCode());
            sumInsuredView.setText(detail.getSumInsured());
            intimationDateView.setText(detail.getIntimationDate());
            patientNameView.setText(detail.getPatientName());
            policyHolderView.setText(detail.getPolicyHolderName());

            // The server status must match an entry exactly, case included. For example, "Open"
            // selects index 2, while an unknown or null status selects the prompt at index 0.
            if (detail.getClaimCurrentStatus() != null) {
                List<String> values = Arrays.asList(claimStatuses);
                int index = values.indexOf(detail.getClaimCurrentStatus());
                if (index != -1) {
                    claimStatusSpinner.setSelection(index);
                    return;
                }
            }
            claimStatusSpinner.setSelection(0);

        }
    }


    /**
     * Builds the envelope body as operation, then intIO, then intCrossSellClaimDetailsDO, holding
     * three properties. The agent code comes from preferences under "user_id" and defaults to "".
     */
    private SoapObject buildRequest(String operationName) {
        PrefsHelper prefsHelper = new PrefsHelper(activity, getString(R.string.app_name));
        String agentCode = prefsHelper.getString("user_id", "");
        String claimStatus = claimStatusSpinner.getSelectedItem().toString();

        PropertyInfo agc = new PropertyInfo();
        agc.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        agc.setName("agentCode");
        agc.setValue(agentCode);

        PropertyInfo cst = new PropertyInfo();
        cst.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        cst.setName("claimCurrentStatus");
        cst.setValue(claimStatus);

        PropertyInfo psn = new PropertyInfo();
        psn.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        psn.setName("proposalNumber");
        psn.setValue(proposalNumber);

        SoapObject intCrossSellClaimDetailsDO = new SoapObject("http://relinterface.insurance.symbiosys.c2lbiz.com", "intCrossSellClaimDetailsDO");
        intCrossSellClaimDetailsDO.addProperty(agc);
        intCrossSellClaimDetailsDO.addProperty(cst);
        intCrossSellClaimDetailsDO.addProperty(psn);

        SoapObject intIO = new SoapObject("http://relinterface.insurance.symbiosys.c2lbiz.com", "intIO");
        intIO.addSoapObject(intCrossSellClaimDetailsDO);

        SoapObject request = new SoapObject("http://relinterface.insurance.symbiosys.c2lbiz.com", operationName);
        request.addSoapObject(intIO);

        return request;
    }

    /**
     * Without a connection, only a toast is shown. Id 40 is the only case, so any other id leaves
     * the progress message and operation name empty.
     */
    private void executeRequest(int requestId) {
        if (NetworkUtils.isNetworkConnected(activity)) {

            String progressMessage = "";


            String operationName = "";
            switch (requestId) {


                case 40:
                    progressMessage = getResources().getString(R.string.loading);
                    operationName = "CrossSellClaimDetailsService";
                    break;
            }

            // This fragment is the callback, so the reply arrives later in `onId` with the same
            // request id.
            requestTask = new SoapRequestTask(activity, this, progressMessage, requestId);
            SoapObject requestParams = buildRequest(operationName);
            requestTask.execute(requestParams);

        } else {
            ToastUtils.show(activity, getString(R.string.no_network));
        }
    }

    @Override
    public void onId(String response, int requestId) {
        try {
            Gson gson = new Gson();
            CrossSellResponseModel responseModel = gson.fromJson(response, CrossSellResponseModel.class);

            // Walks the parsed envelope down to the list detail. Any null link throws and is
            // reported by the catch.
            CrossSellResponseModel.CrossSellResponseListDetail crossSellResponseListDetail = responseModel
                    .getEnvelope().getBody().getCrossSellResponse().getCrossResponseList().getCrossSellResponseListDetail();

            // Each of these walks the whole chain again. A null link anywhere throws, and the catch
            // below reports the failure.
            String claimCurrentStatus = responseModel
                    .getEnvelope().getBody().getCrossSellResponse().getCrossResponseList().getCrossSellResponseListDetail().getCrossSellResponseDetail().getClaimCurrentStatus();
            String agentCode = responseModel
                    .getEnvelope().getBody().getCrossSellResponse().getCrossResponseList().getCrossSellResponseListDetail().getCrossSellResponseDetail().getAgentCode();
            String proposalNumber = responseModel
                    .getEnvelope().getBody().getCrossSellResponse().getCrossResponseList().getCrossSellResponseListDetail().getCrossSellResponseDetail().getProposalNumber();

            // An update counts as successful only when all three echoed fields are present.
            // Otherwise the failure is reported.
            if (crossSellResponseListDetail != null && claimCurrentStatus != null && agentCode != null && proposalNumber != null) {
                // Popping with a null name and flag 1, the inclusive flag, removes every
                // back-stack entry. The new CrossSellFragment then loads its list again on first
                // view creation.
                ToastUtils.show(getActivity(), "Update successful!");
                // return to CrossSellFragment
                ((MainActivity) activity).getSupportFragmentManager().popBackStack(null, 1);
                ((MainActivity) activity).showFragment(new CrossSellFragment(), null, false, true);
            } else {
                ToastUtils.show(getActivity(), getString(R.string.error_msg));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.show(getActivity(), getString(R.string.error_msg));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txvAction:
                String claimStatus = claimStatusSpinner.getSelectedItem().toString();
                // The prompt is compared ignoring case. When it is selected, nothing is sent and
                // no message is shown.
                if (!claimStatus.equalsIgnoreCase(claimStatuses[0])){
                    executeRequest(40);
                }


                break;

            default:
                break;
        }

    }
}
