/*
 * Shows a commission statement dialog where the agent ticks one of three mutually exclusive boxes
 * (mini, paid, unpaid), picks the matching spinner values and taps Go to post a request. onClick
 * checks the selection and stores month, year and paymentStatus in fields. sendRequest checks the
 * network and shows a progress dialog, and buildRequestBody reads those fields and the spinners to
 * form the JSON body. Replies come back through onResult with the same request type (32 mini, 33
 * paid, 34 due); it hides the progress dialog, toasts the server's status text and dismisses the
 * dialog on success. onId handles an already-decoded JSON string the same way.
 */
package com.valnodor.ui.dialogue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.CommissionFilterModel;
import com.valnodor.model.CommissionHistoricalModel;
import com.valnodor.model.CommissionMiniModel;
import com.valnodor.util.JsonUtils;
import com.valnodor.util.RequestHeaders;

import callback.IdCallback;
import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import storage.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class MessageDialogueFragment extends DialogFragment implements
        View.OnClickListener, IdCallback,
        CompoundButton.OnCheckedChangeListener, ResponseHandler.ResultCallback {
    /**
     * Set in onAttach and used for toasts, preferences, network checks and requests, so every one
     * of those paths needs the fragment to be attached first.
     */
    private Context context;
    private Spinner transactionSpinner,monthSpinner,yearSpinner;
    /**
     * Order matters: position 0 is a placeholder that blocks the request, and positions 1 to 3
     * become the last10, last20 and showAll flags in buildRequestBody.
     */
    private String[] transactionOptions = new String[]{"Select Transactions", "Last 10 Transactions", "Last 20 Transactions",
            "Show All Transactions"};
    /**
     * Position 0 is a placeholder, position 1 is sent as "ALL", and any other position is sent as
     * the month name itself.
     */
    private String[] monthOptions = new String[]{"Select Month","Show All", "January", "February", "March",
            "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Rebuilt in onCreateView as two placeholders followed by every year from joiningYear to
     * currentYear.
     */
    private ArrayList<String> yearOptions = new ArrayList<>();
    private CheckBox miniStatementCheckBox, paidStatementCheckBox, unpaidStatementCheckBox;
    private LinearLayout monthYearLayout;
    /**
     * joiningYear keeps 2012 unless the stored joining date gives a parsable third field.
     */
    private int currentYear,joiningYear = 2012;
    private String paymentStatus,month,year,userId;
    private ProgressDialog progressDialog;


    public MessageDialogueFragment() {
    }
    /**
     * These values are replaced in onClick before a request is built, and the spinners still open
     * at their placeholders.
     */
    public MessageDialogueFragment(String paymentStatus,String month,String year) {
        this.paymentStatus = paymentStatus;
        this.month = month;
        this.year = year;
    }

    @Override
    public void onId(String arg0, int arg1) {
        try {
            if(!TextUtils.isEmpty(arg0)){
            CommissionFilterModel model = JsonUtils.fromJsonWithListAdapter(arg0, CommissionFilterModel.class);
            String str;
            switch (arg1) {
                case 32:
                    CommissionMiniModel commissionMiniModel = JsonUtils.fromJsonWithListAdapter(arg0, CommissionMiniModel.class);
                    str = commissionMiniModel.getErrorMsg();
                    if (!TextUtils.isEmpty(str)) {
                        ToastUtils.show(context, str);
                        return;
                    }
                    // The status sits at the end of the envelope, body, response, return and
                    // details chain, and a null anywhere on that path falls into the catch below.
                    str = commissionMiniModel.getEnvelope().getBody().getCommissionResponse().getCommmissionReturn().getCommissionDetails().getStatus();
                    ToastUtils.show(context, str);
                    dismiss();
                    break;
                case 33:
                case 34:
                    CommissionHistoricalModel model1 = JsonUtils.fromJsonWithListAdapter(arg0, CommissionHistoricalModel.class);
                    str = model1.getErrorMsg();
                    if (!TextUtils.isEmpty(str)) {
                        ToastUtils.show(context, str);
                        return;
                    }
                    str = model1.getEnvelope().getBody().getCommissionResponse().getCommmissionReturn().getCommissionDetails().getStatus();
                    ToastUtils.show(context, str);
                    dismiss();
                    break;
            }


        } else {
                ToastUtils.show(context, getResources().getString(R.string.error_msg));

            }


        } catch (Exception e) {}

    }

    @Override
    public void onResult(String response, boolean status, int apiType) {
        try {

            // Runs before any parsing so the progress dialog closes on every outcome, including
            // early returns and exceptions.
            hideProgress();
            if(!TextUtils.isEmpty(response)) {
                JSONObject mainObj = new JSONObject(response);

                switch (apiType) {

                    case 32:
                        if (mainObj.getBoolean("status")) {
                            // The payload is XML, so the org.json XML converter turns it into JSON
                            // before it is mapped onto the model class.
                            JSONObject obj = XML.toJSONObject(mainObj.getString("data"));

                            CommissionMiniModel commissionMiniModel = JsonUtils.fromJsonWithListAdapter(obj.toString(), CommissionMiniModel.class);
                            String str = commissionMiniModel.getErrorMsg();
                            if (!TextUtils.isEmpty(str)) {
                                ToastUtils.show(context, str);
                                return;
                            }
                            str = commissionMiniModel.getEnvelope().getBody().getCommissionResponse().getCommmissionReturn().getCommissionDetails().getStatus();
                            ToastUtils.show(context, str);
                            dismiss();
                        } else {
                            // getString throws when "error" is absent, which leads to the catch
                            // and the generic toast instead of this else branch.
                            if(!StringUtils.isEmpty(mainObj.getString("error"))) {
                                ToastUtils.show(context, mainObj.getString("error"));
                            } else {
                                ToastUtils.show(context, context.getString(R.string.error_msg));
                            }
                        }
                        break;
                    case 33:
                    case 34:
                        if (mainObj.getBoolean("status")) {
                            JSONObject obj = XML.toJSONObject(mainObj.getString("data"));

                            CommissionHistoricalModel commissionHistoricalModel = JsonUtils.fromJsonWithListAdapter(obj.toString(), CommissionHistoricalModel.class);
                            String str = commissionHistoricalModel.getErrorMsg();
                            if (!TextUtils.isEmpty(str)) {
                                ToastUtils.show(context, str);
                                return;
                            }
                            str = commissionHistoricalModel.getEnvelope().getBody().getCommissionResponse().getCommmissionReturn().getCommissionDetails().getStatus();
                            ToastUtils.show(context, str);
                            dismiss();

                        } else {
                            if(!StringUtils.isEmpty(mainObj.getString("error"))) {
                                ToastUtils.show(context, mainObj.getString("error"));
                            } else {
                                ToastUtils.show(context, context.getString(R.string.error_msg));
                            }

                        }
                        break;

                }
            }else{
                ToastUtils.show(context, context.getResources().getString(R.string.error_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, context.getResources().getString(R.string.error_msg));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.miniStatement:
                    miniStatementCheckBox.setChecked(true);
                    paidStatementCheckBox.setChecked(false);
                    unpaidStatementCheckBox.setChecked(false);
                    transactionSpinner.setVisibility(View.VISIBLE);
                    // Mini statement shows the transaction spinner; paid shows the month and year
                    // spinners; unpaid shows neither, as its request needs no period.
                    monthYearLayout.setVisibility(View.GONE);
                    break;
                case R.id.paidStatement:
                    miniStatementCheckBox.setChecked(false);
                    paidStatementCheckBox.setChecked(true);
                    unpaidStatementCheckBox.setChecked(false);
                    transactionSpinner.setVisibility(View.GONE);
                    monthYearLayout.setVisibility(View.VISIBLE);

                    break;
                case R.id.unpaidStatement:
                    miniStatementCheckBox.setChecked(false);
                    paidStatementCheckBox.setChecked(false);
                    unpaidStatementCheckBox.setChecked(true);
                    transactionSpinner.setVisibility(View.GONE);
                    monthYearLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgCross:
                dismiss();
                break;
            case R.id.btnGo:
                ((MainActivity) context).hideKeyboard();
                // An ArrayAdapter returns the position as the item id, so a value of 0 means the
                // placeholder is still selected.
                int transactionType = 0;
                if (miniStatementCheckBox.isChecked()) {
                    transactionType = (int) transactionSpinner.getSelectedItemId();
                    if (transactionType != 0) {
                        sendRequest(32);
                    } else {
                        ToastUtils.show(getActivity(), "Select transactions.");
                    }
                } else if (paidStatementCheckBox.isChecked()){
                        // Month is checked before year. For example, month position 1 with year
                        // position 1 sends "ALL" and "ALLYEAR", and month position 4 sends
                        // "March".
                        if (monthSpinner.getSelectedItemPosition() != 0){
                            if (monthSpinner.getSelectedItemPosition() == 1){
                                month = "ALL";
                            } else {
                                month = monthSpinner.getSelectedItem().toString();
                            }
                            if (yearSpinner.getSelectedItemPosition() != 0){
                                if (yearSpinner.getSelectedItemPosition() == 1){
                                    year = "ALLYEAR";
                                } else {
                                    year = yearSpinner.getSelectedItem().toString();
                                }
                            } else {
                                ToastUtils.show(getActivity(), "Select year.");
                                // Leaves the method before paymentStatus is set or a request goes
                                // out; month has already been overwritten at this point.
                                return;
                            }
                            paymentStatus = "PAID";
                            sendRequest(33);
                        } else {
                            ToastUtils.show(getActivity(), "Select month.");
                        }
                } else if (unpaidStatementCheckBox.isChecked()){
                    paymentStatus = "DUE";
                    sendRequest(34);
                }
                else{
                    ToastUtils.show(context, "Please select atleast one option");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commission_message_layout, container, false);
        // A window feature has to be requested before content is added to the window, which the
        // dialog has not had yet at this point.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        PrefsHelper pref = new PrefsHelper(context.getApplicationContext(), getString(R.string.app_name));
        // Falls back to "0" when no user id is stored, and that value is then sent as agentId and
        // passed to the request headers.
        userId = pref.getString("user_id","0");
        view.findViewById(R.id.imgCross).setOnClickListener(this);
        transactionSpinner = (Spinner) view.findViewById(R.id.spnrTransactior);
        transactionSpinner.setClickable(true);
        ArrayAdapter suggestionsArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout_black,
                transactionOptions);
        transactionSpinner.setAdapter(suggestionsArrayAdapter);
        transactionSpinner.setSelection(0);
        // Joining date is stored as day/month/year; the year starts the year list
        String getStr[] = pref.getString("user_joining_date", "0").split("/");
        // The default "0" splits into one field, so joiningYear keeps its 2012 default.
        if (getStr != null && getStr.length >= 3) {
            String getYear = getStr[2];
            try {
                if (!TextUtils.isEmpty(getYear)) {
                    joiningYear = Integer.parseInt(getYear);
                }
            } catch (Exception e){
                joiningYear = 2012;
            }
        }
        Calendar cal = Calendar.getInstance();
        // The current year comes from formatting today's date with the "yyyy" pattern and parsing
        // the result back to an int.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy");
        String year=formater.format(cal.getTime());
        currentYear = Integer.parseInt(year);
        yearOptions.clear();
        yearOptions.add("Select Year");
        yearOptions.add("Show All");
        // With joiningYear J and currentYear C, position 2 holds J and the last position holds C;
        // a J later than C adds no year entries at all.
        for (int i=joiningYear ; i <= currentYear; i++){
            yearOptions.add(i+"");
        }
        monthSpinner = (Spinner) view.findViewById(R.id.spnrMonth);
        ArrayAdapter monthArrayAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_layout_dialog, monthOptions);
        monthSpinner.setAdapter(monthArrayAdapter);
        monthSpinner.setSelection(0);
        yearSpinner = (Spinner) view.findViewById(R.id.spnrYear);
        ArrayAdapter yearArrayAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_layout_dialog, yearOptions);
        yearSpinner.setAdapter(yearArrayAdapter);
        yearSpinner.setSelection(0);
        miniStatementCheckBox = (CheckBox) view.findViewById(R.id.miniStatement);
        paidStatementCheckBox = (CheckBox) view.findViewById(R.id.paidStatement);
        unpaidStatementCheckBox = (CheckBox) view.findViewById(R.id.unpaidStatement);
        monthYearLayout = (LinearLayout) view.findViewById(R.id.llyMonthYear);
        miniStatementCheckBox.setOnCheckedChangeListener(this);
        paidStatementCheckBox.setOnCheckedChangeListener(this);
        unpaidStatementCheckBox.setOnCheckedChangeListener(this);
        Button buttonGo = (Button) view.findViewById(R.id.btnGo);
        // A null transformation stops the button from showing its label in capitals.
        buttonGo.setTransformationMethod(null);
        buttonGo.setOnClickListener(this);
        return view;
    }

    /**
     * Always puts agentId, then adds fields for the request type. An unknown type returns a body
     * with agentId only, and JSON errors are printed and skipped, leaving those keys out.
     */
    public JSONObject buildRequestBody(int apiTypes){
        JSONObject obj = new JSONObject();
        try {
            String agentId = userId;
            RequestHeaders.identity(agentId);
            obj.put("agentId",agentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (apiTypes){
            case 32:
                // Exactly one flag is "1" for positions 1 to 3; for position 2 the body gets
                // last10 "0", last20 "1" and showAll "0".
                int selection = transactionSpinner.getSelectedItemPosition();
                try {
                    obj.put("last10",selection == 1 ? "1" : "0");
                    obj.put("last20", selection == 2 ? "1" : "0");
                    obj.put("showAll",selection == 3 ? "1" : "0");
                    obj.put("selectedValue","0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 33:
                try {
                    obj.put("status",paymentStatus);
                    // Month names longer than three letters are cut to three, so "September" gives
                    // "01-Sep-" followed by the year, while "ALL" and "May" stay whole.
                    obj.put("fromDate","01-"+(!TextUtils.isEmpty(month) && month.length() > 3 ? month.substring(0,3) : month)+"-"+year);
                    obj.put("toDate","30-"+(!TextUtils.isEmpty(month) && month.length() > 3 ? month.substring(0,3) : month)+"-"+year);
                    obj.put("month",month);
                    obj.put("year",year);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 34:
                try {
                    // Sent with empty month, year and date fields, so the period choices play no
                    // part in a due request.
                    obj.put("status",paymentStatus);
                    obj.put("month","");
                    obj.put("year","");
                    obj.put("fromDate","");
                    obj.put("toDate","");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        return obj;
    }

    /**
     * Posts the body built for apiType as JSON. Types other than 32, 33 and 34 send nothing and
     * show no progress dialog.
     */
    public void sendRequest(int apiType){

        // Returns before the progress dialog appears, so nothing has to be hidden on this path.
        if(!NetworkUtils.isNetworkConnected(context)){
            ToastUtils.show(context, context.getString(R.string.no_network));
            return;
        }
        Map<String, String> headers = new HashMap<>();
        switch (apiType){
            case 32:
                showProgress(context.getString(R.string.loading));
                try{
                    String body = buildRequestBody(apiType).toString();
                    String url = "https://mobile-api.example/api/faveoSoap/ministatementService.json";
                    // ResponseHandler gets this fragment as its ResultCallback together with
                    // apiType, which onResult then uses to choose how to parse the reply.
                    FormStringRequest request = FormStringRequest.newPost(url, new ResponseHandler(this, apiType),
                            body,"application/json", RequestHeaders.jsonHeaders(userId, NetworkUtils.getAndroidId(context)), context);
                    VolleyManager.getInstance(context).addToRequestQueue(request,"ministatementservice Api");
                } catch (Exception e){
                    e.printStackTrace();
                    hideProgress();
                    ToastUtils.show(context, context.getString(R.string.something_went_wrong_try_again));
                }
                break;
            case 33:
            case 34:
                showProgress(context.getString(R.string.loading));
                try {
                    String body = buildRequestBody(apiType).toString();
                    String url = "https://mobile-api.example/api/faveoSoap/commissionPaidupaidService.json";
                    FormStringRequest request = FormStringRequest.newPost(url, new ResponseHandler(this, apiType),
                            body,"application/json", RequestHeaders.jsonHeaders(userId, NetworkUtils.getAndroidId(context)), context);
                    VolleyManager.getInstance(context).addToRequestQueue(request,"comissionpaidunpaidservice Api");
                } catch (Exception e){
                    e.printStackTrace();
                    hideProgress();
                    ToastUtils.show(context, context.getString(R.string.something_went_wrong_try_again));
                }
                break;
        }


    }
    public void hideProgress() {
        // Has no effect if the progress dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * Creates one ProgressDialog on first use and reuses it after that, changing only its message
     * on later calls.
     */
    public void showProgress(String msg) {
        // Showing a dialog while the activity is finishing could fail, so the call returns without
        // one.
        if (getActivity().isFinishing())
            return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back cannot cancel it, so only hideProgress removes it.
            progressDialog.setCancelable(false);
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Swallow camera and search keys while loading
                    if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    return false;
                }
            });
        }

        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

}
