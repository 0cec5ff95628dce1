/*
 * Lists the cross-sell claims for the agent code stored in preferences. On the first view creation
 * it sends a SOAP request with id 39 through SoapRequestTask. `onId` parses the reply with
 * JsonUtils and binds the detail list to a CrossSellListAdapter. The ListView shows `emptyView`
 * until an adapter with items is set. The cached view is reused on later calls, so returning to
 * this screen does not reload the list.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.R;
import com.valnodor.adapter.CrossSellListAdapter;
import com.valnodor.model.CrossSellListModel;
import com.valnodor.task.SoapRequestTask;
import com.valnodor.util.JsonUtils;

import callback.IdCallback;
import storage.PrefsHelper;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CrossSellFragment extends ValnodorMainMenuFragment implements IdCallback {


    private View rootView;
    private ListView listView;
    private TextView emptyView;
    private SoapRequestTask requestTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and loading happen only the first time. Later calls detach the cached view
        // from its old parent and keep the list already shown.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cross_sell, container, false);
            listView = (ListView) rootView.findViewById(R.id.lstCrossSell);
            emptyView = (TextView) rootView.findViewById(R.id.txvEmptyList);
            listView.setEmptyView(emptyView);
            loadCrossSells(39);
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ViewManager manager = (ViewManager) parent;
                manager.removeView(rootView);
            }
        }

        return rootView;
    }

    /**
     * Without a connection, it shows a toast and sends nothing. Id 39 is the only case, so any
     * other id leaves the operation name empty.
     */
    public void loadCrossSells(int requestId) {
        if (NetworkUtils.isNetworkConnected(activity)) {
            String progressMessage = "";
            String operationName = "";
            switch (requestId) {
                case 39:
                    progressMessage = getResources().getString(R.string.loading);
                    operationName = "CrossSellClaimDetailsService";
                    break;
            }
            requestTask = new SoapRequestTask(activity, this, progressMessage, requestId);
            SoapObject requestParams = buildRequest(operationName);
            requestTask.execute(requestParams);
        } else {
            ToastUtils.show(activity, this.getString(R.string.no_network));
        }


    }

    /**
     * Uses the same nesting as the detail screen's request but carries only `agentCode`. The agent
     * code defaults to "" when no user id is stored.
     */
    private SoapObject buildRequest(String operationName) {
        PrefsHelper prefsHelper = new PrefsHelper(activity, getString(R.string.app_name));
        String agentCode = prefsHelper.getString("user_id", "");
        PropertyInfo agc = new PropertyInfo();
        agc.setNamespace("http://intf.insurance.symbiosys.c2lbiz.com/xsd");
        agc.setName("agentCode");
        agc.setValue(agentCode);


        SoapObject intCrossSellClaimDetailsDO = new SoapObject("http://relinterface.insurance.symbiosys.c2lbiz.com", "intCrossSellClaimDetailsDO");
        intCrossSellClaimDetailsDO.addProperty(agc);

        SoapObject intIO = new SoapObject("http://relinterface.insurance.symbiosys.c2lbiz.com", "intIO");
        intIO.addSoapObject(intCrossSellClaimDetailsDO);

        SoapObject request = new SoapObject("http://relinterface.insurance.symbiosys.c2lbiz.com", operationName);
        request.addSoapObject(intIO);

        return request;

    }

    @Override
    public void onId(String response, int requestId) {
        // A null anywhere in the response chain throws and is reported, and the list stays empty.
        try {
            CrossSellListModel responseModel = JsonUtils.fromJsonWithListAdapter(response, CrossSellListModel.class);
// check status and attach response to adapter

            if (responseModel.getEnvelope().getBody().getCrossSell().getCrossList().getCrossSellListDetail() != null) {
                CrossSellListAdapter crossSellAdapter = new CrossSellListAdapter(getActivity(), responseModel.getEnvelope().getBody().getCrossSell().getCrossList().getCrossSellListDetail().getCrossSellDetail());
                listView.setAdapter(crossSellAdapter);
            }
        } catch (Exception ex) {
            Log.e("CrossSellFragment", "Unable to read cross-sell response", ex);
            ToastUtils.show(activity, "Unable to load cross-sell details.");
        }


    }
}
