/*
 * The constructor fixes the callback, message, service type and request id. onPreExecute may open
 * the dialog; doInBackground builds the envelope with SoapRequestHelper, posts it to serviceUrl's
 * address after VolleyManager.rewriteUrl and converts the reply; onPostExecute closes the dialog
 * and calls back. The progressDialog field is shared by these steps and by cancel, and
 * dismissProgress clears it. An AsyncTask instance can run only once, so each request needs a new
 * task.
 */
package com.valnodor.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.valnodor.util.SoapRequestHelper;

import org.json.XML;
import org.ksoap2.serialization.SoapObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import callback.IdCallback;
import network.VolleyManager;

/**
 * Posts a SOAP envelope straight to its service (no Volley) off the main thread, converts the XML
 * reply to JSON with org.json.XML and hands it to IdCallback.onId(json, requestId) on the main
 * thread; a failed request hands over null, a cancelled one nothing. While it runs, a progress
 * dialog shows the given message; cancelling the dialog cancels the request.
 */
public class SoapRequestTask extends AsyncTask<SoapObject, Void, String> {

    /** Default service type: the operation is posted to SERVICES_URL + its element name. */
    public static final int SERVICE_AXIS = 1;
    /** The BPM gateway, which takes every operation at one address. */
    public static final int SERVICE_BPM = 3;

    private static final String SERVICES_URL = "https://mobility.insurer.example/services/";
    private static final String BPM_GATEWAY_URL = "https://mobility.insurer.example/bpm/gateway";
    /**
     * 200000 ms, that is 200 seconds, applied separately to connecting and to reading.
     */
    private static final int TIMEOUT_MS = 200000;

    private final Context context;
    private final IdCallback callback;
    private final String progressMessage;
    private final int serviceType;
    private final int requestId;
    private ProgressDialog progressDialog;

    public SoapRequestTask(Context context, IdCallback callback, String progressMessage, int requestId) {
        // Uses SERVICE_AXIS addressing.
        this(context, callback, progressMessage, SERVICE_AXIS, requestId);
    }

    public SoapRequestTask(Context context, IdCallback callback, String progressMessage, int serviceType, int requestId) {
        this.context = context;
        this.callback = callback;
        this.progressMessage = progressMessage;
        this.serviceType = serviceType;
        this.requestId = requestId;
    }

    /**
     * The address the operation is posted to, before the backend.url rewrite.
     */
    static String serviceUrl(int serviceType, String operationName) {
        // BPM takes every operation at one address, so the name is ignored; any other type, not
        // just SERVICE_AXIS, appends the name, e.g. an operation named X is posted to SERVICES_URL
        // + "X".
        if (serviceType == SERVICE_BPM) {
            return BPM_GATEWAY_URL;
        }
        return SERVICES_URL + operationName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // No dialog is shown without a message or a live Activity, since ProgressDialog needs an
        // Activity window; the request still runs.
        if (!TextUtils.isEmpty(progressMessage) && context instanceof Activity
                && !((Activity) context).isFinishing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(progressMessage);
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Backing out of the dialog cancels the task, so onCancelled runs instead of
                    // onPostExecute and the callback is not called.
                    cancel();
                }
            });
            progressDialog.show();
        }
    }

    @Override
    protected String doInBackground(SoapObject... requests) {
        // A missing request yields null, which reaches the callback like any other failure.
        if (requests == null || requests.length == 0 || requests[0] == null) {
            return null;
        }
        SoapObject request = requests[0];
        HttpURLConnection connection = null;
        try {
            String envelope = SoapRequestHelper.postSoapRequest(request);
            URL url = new URL(VolleyManager.rewriteUrl(serviceUrl(serviceType, request.getName())));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            // The SOAPAction header is the operation name after urn:, wrapped in double quotes,
            // e.g. "urn:X" with the quotes.
            connection.setRequestProperty("SOAPAction", "\"urn:" + request.getName() + "\"");
            byte[] body = envelope.getBytes("UTF-8");
            // The length is taken from the UTF-8 bytes, not from the String, because a non-ASCII
            // character takes more than one byte.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            int status = connection.getResponseCode();
            // A non-2xx status ends with null before the reply body is read, and checking
            // isCancelled here skips reading after a cancel.
            if (status < 200 || status >= 300 || isCancelled()) {
                return null;
            }
            String reply = readAll(connection.getInputStream());
            // A reply that org.json.XML cannot parse throws and ends in the catch below.
            return XML.toJSONObject(reply).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // The bytes are collected first and decoded once, so a multi-byte character split
            // across two reads stays whole.
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    @Override
    protected void onPostExecute(String json) {
        super.onPostExecute(json);
        // The dialog is closed before the callback runs.
        dismissProgress();
        if (callback != null) {
            callback.onId(json, requestId);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        dismissProgress();
    }

    /**
     * Stops the request (interrupting it if it is under way); no result is delivered.
     */
    public void cancel() {
        // true lets AsyncTask interrupt the worker thread if doInBackground is running.
        cancel(true);
        dismissProgress();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Clearing the field makes later calls do nothing, e.g. the call from onCancelled after
        // cancel.
        progressDialog = null;
    }
}
