/*
 * Stand-in for the PayU checkout screen, com.payu.payuui.Activity.PayUBaseActivity (PayU is a
 * payment service; its SDK and servers are not part of this build). No payment can be made here:
 * started for result, it answers at once with RESULT_CANCELED and a payu_response JSON
 * (status, txnid, id, amount, Error_Message) saying that the payment was not made. Only a test's
 * own call to setNextResultForTest can make the next start answer otherwise.
 */
package com.payu.payuui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.india.Model.PaymentParams;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUBaseActivity extends Activity {

    private static String nextStatus;
    private static String nextPaymentId;

    /**
     * For tests only: the next start answers with this status ("success" gives RESULT_OK, any
     * other RESULT_CANCELED) and payment id; later starts answer unpaid again.
     */
    public static void setNextResultForTest(String status, String paymentId) {
        nextStatus = status;
        nextPaymentId = paymentId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String status = "failure";
        String paymentId = "";
        String errorMessage = "Payment was not made";
        if (nextStatus != null) {
            status = nextStatus;
            paymentId = nextPaymentId != null ? nextPaymentId : "";
            if ("success".equals(status)) {
                errorMessage = "No Error";
            }
            nextStatus = null;
            nextPaymentId = null;
        }
        PaymentParams params = getIntent().getParcelableExtra("payment_params");
        JSONObject response = new JSONObject();
        try {
            response.put("status", status);
            response.put("txnid", params != null && params.getTxnId() != null ? params.getTxnId() : "");
            response.put("id", paymentId);
            response.put("amount", params != null && params.getAmount() != null ? params.getAmount() : "");
            response.put("Error_Message", errorMessage);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent data = new Intent();
        data.putExtra("payu_response", response.toString());
        setResult("success".equals(status) ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }
}
