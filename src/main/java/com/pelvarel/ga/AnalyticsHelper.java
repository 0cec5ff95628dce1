/*
 * Builds analytics bundles and hands them to the analytics object held by MainApplication, which
 * each method reaches by casting the activity's Application. The two event senders throw
 * ClassCastException if the app is not a MainApplication, while trackScreen swallows any
 * exception.
 */
package com.pelvarel.ga;

import android.os.Bundle;

import app.ui.base.BaseActivity;
import com.valnodor.MainApplication;

/**
 * Sends analytics events and screen views.
 */
public class AnalyticsHelper {

    /**
     * Logs an error_reporting event with the three ids stored under their own parameter names.
     */
    public static void sendErrorEvent(BaseActivity activity, String categoryId, String actionId, String labelId) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("actionId", actionId);
        bundle.putString("labelId", labelId);

        ((MainApplication) activity.getApplication()).getAnalytics().logEvent("error_reporting", bundle);
    }

    /**
     * Every value is sent as a string; the premium goes under the key amount, and the currency
     * under cu is always INR.
     */
    public static void sendProductInfoEvent(BaseActivity activity, String productName, String sumInsured, String premium, String policyNumber, String policyType,String transactionId) {
        Bundle bundle = new Bundle();
        bundle.putString("product_name", productName);
        bundle.putString("sum_insured", sumInsured);
        bundle.putString("amount", premium);
        bundle.putString("policy_no", policyNumber);
        bundle.putString("policy_type", policyType);
        bundle.putString("transaction_id", transactionId);
        bundle.putString("cu", "INR");

        ((MainApplication) activity.getApplication()).getAnalytics().logEvent("product_info", bundle);
    }


    /**
     * Any failure, including a bad cast, is caught and ignored, so a screen view can be lost
     * silently.
     */
    public static void trackScreen(BaseActivity activity, String screenName) {
        try {
            ((MainApplication) activity.getApplication()).getAnalytics().setCurrentScreen(activity, screenName, null);
        } catch (Exception exp) {

        }
    }
}
