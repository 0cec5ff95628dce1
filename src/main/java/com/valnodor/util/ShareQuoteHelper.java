/*
 * Sends a quote to a server that answers with a short link, then offers that link through the
 * system share chooser. shareQuote shows a blocking progress dialog, queues a POST whose form
 * fields include two JSON strings built by buildPaynowJson and buildPolicyJson, and its callbacks
 * dismiss the dialog and either start the chooser or show a toast. The dialog lives in one static
 * field, so showProgressDialog must run before the request is queued. Both builders read the same
 * SendQuoteModel, pick fields by plan type, and return "{}" when the plan type is empty.
 */
package com.valnodor.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelvarel.utils.StringUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainApplication;
import com.valnodor.model.SendQuoteModel;
import network.AuthStringRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareQuoteHelper {
    /**
     * Assigned by showProgressDialog and dismissed by the callbacks of the request; a newer call
     * replaces the reference.
     */
    private static ProgressDialog progressDialog;

    /**
     * method to generate Short_url
     */
    public static void shareQuote(final Context context, final SendQuoteModel sendQuoteModel) {

        // Shown before the request exists, so the field is set by the time either callback runs
        // and dismisses it.
        showProgressDialog(context);
        String servicePath = "https://mobile.insurer.example/api/plans/sharePolicy.json";

        // The context must be able to show a dialog and start an activity, which an Activity
        // context can; the callbacks keep using it after shareQuote returns.
        AuthStringRequest request = new AuthStringRequest(Request.Method.POST, servicePath,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String shortUrl) {
                        try {
                            // The body must be JSON holding data.short_url; a missing key or a
                            // non-JSON body throws JSONException, which the catch turns into a
                            // dismissed dialog and a toast.
                            JSONObject jsonObject = new JSONObject(shortUrl);
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            String url = jsonObjectData.getString("short_url");
                            String text = "Agent " + sendQuoteModel.getFirstName() + " has shared a quote with you. <br>" + "<a href=\"" + url + "\">Click here</a>" + " to make payment.";
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                            shareIntent.setType("text/plain");
                            // createChooser asks the user to pick the receiving app each time,
                            // even when a default for plain text is set.
                            context.startActivity(Intent.createChooser(shareIntent, "Share Using..."));
                            progressDialog.dismiss();

                        } catch (Exception e) {
                            progressDialog.dismiss();
                            ToastUtils.show(context, "Oops! Something went wrong. Please try again");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Covers network failures and error status codes; because the dialog is
                        // not cancelable, this dismissal is what unblocks the screen on failure.
                        progressDialog.dismiss();
                        ToastUtils.show(context, "Oops ! Something went wrong. Please try again");
                    }
                }, context) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("source", "android");
                params.put("agent_name", sendQuoteModel.getFirstName());
                params.put("agent_code", sendQuoteModel.getAgentId());

                // Both objects travel as JSON text inside ordinary form fields, each "{}" when the
                // plan type is empty; a NumberFormatException from buildPaynowJson is not caught
                // there and leaves getParams.
                params.put("paynow_link_data", buildPaynowJson(sendQuoteModel));
                params.put("policy_data", buildPolicyJson(sendQuoteModel));
                return params;
            }
        };
        // The request goes through the app-wide queue held by MainApplication, so the cast throws
        // ClassCastException under any other Application class.
        MainApplication appInstance = (MainApplication) context.getApplicationContext();
        appInstance.getDataStore().addToRequestQueue(request, "ShareQuote_HIT");
    }

    /**
     * To build Policy json
     */
    public static String buildPolicyJson(SendQuoteModel sendQuoteModel) {
        // An empty plan type skips every field and "{}" is returned; a JSONException part way
        // leaves the fields already put.
        JSONObject jsonObject = new JSONObject();

        if (!StringUtils.isEmpty(sendQuoteModel.mPlanType)) {
            try {
                jsonObject.put("plan_name", sendQuoteModel.getProductFamilyId());
                jsonObject.put("product_name", sendQuoteModel.mPlanType);
                jsonObject.put("cover_type", sendQuoteModel.getCoverTypeCd());
                // Student Explore always reports one member, matching the single traveller that
                // buildPaynowJson sends for that plan.
                if (sendQuoteModel.mPlanType.equalsIgnoreCase("Student Explore")) {
                    jsonObject.put("member", "1");
                } else {
                    jsonObject.put("member", sendQuoteModel.getNumberOfMembers());
                }
                // An empty children count is sent as "0".
                jsonObject.put("children", StringUtils.isEmpty(sendQuoteModel.getNumberOfChildren()) ? "0" : sendQuoteModel.getNumberOfChildren());
                // Unlike buildPaynowJson, which uses getAgeGroupOfEldestMember and getSumInsured,
                // this reads the raw mAgeOfEldestMember and mSumInsuredActualValue fields.
                jsonObject.put("ageGroupOfEldestMember", sendQuoteModel.mAgeOfEldestMember);
                jsonObject.put("sumInsured", sendQuoteModel.mSumInsuredActualValue);
                jsonObject.put("tenure", sendQuoteModel.getTenure());
                jsonObject.put("premiumAmt", sendQuoteModel.getPremiumAmt());
                jsonObject.put("vertical", "Agency");

            } catch (JSONException e) {
            }
        }
        return jsonObject.toString();
    }

    /**
     * To build Paynow Json
     */
    public static String buildPaynowJson(SendQuoteModel sendQuoteModel) {
        JSONObject jsonObject = new JSONObject();

        // Plan types are compared case-insensitively in the order below; one that matches no
        // branch yields "{}", the same as an empty one.
        if (!StringUtils.isEmpty(sendQuoteModel.mPlanType)) {
            try {
                // The Care family sends mLoanAmount as paSumInsured and counts every member as an
                // adult.
                if (sendQuoteModel.mPlanType.equalsIgnoreCase("Care") ||
                        sendQuoteModel.mPlanType.equalsIgnoreCase("Care Freedom") ||
                        sendQuoteModel.mPlanType.equalsIgnoreCase("Care Super Saver") ||
                        sendQuoteModel.mPlanType.equalsIgnoreCase("CARE for HNI") ||
                        sendQuoteModel.mPlanType.equalsIgnoreCase("Care Global")) {
                    jsonObject.put("plan_name", sendQuoteModel.getProductFamilyId());
                    jsonObject.put("product_name", sendQuoteModel.mPlanType);
                    jsonObject.put("member", sendQuoteModel.getNumberOfMembers());
                    jsonObject.put("age_band", sendQuoteModel.getAgeGroupOfEldestMember());
                    jsonObject.put("cover_type", sendQuoteModel.getCoverTypeCd());
                    jsonObject.put("sumInsured", sendQuoteModel.getSumInsured());
                    jsonObject.put("tenure", sendQuoteModel.getTenure());
                    jsonObject.put("addons", sendQuoteModel.getAddOns());
                    jsonObject.put("children", sendQuoteModel.getNumberOfChildren());
                    jsonObject.put("source", "FAVEO-WAPP");
                    jsonObject.put("agentId", sendQuoteModel.getAgentId());
                    jsonObject.put("productId", sendQuoteModel.getProductId());
                    // The member count is parsed to a double, so "2" becomes 2.0; an empty or
                    // non-numeric count throws NumberFormatException, which the JSONException
                    // catch below does not handle.
                    jsonObject.put("numberOfAdult", Double.parseDouble(sendQuoteModel.getNumberOfMembers()));
                    jsonObject.put("premiumAmt", sendQuoteModel.getPremiumAmt());
                    jsonObject.put("paSumInsured", sendQuoteModel.mLoanAmount);
                } else if (sendQuoteModel.mPlanType.equalsIgnoreCase("Assure") || sendQuoteModel.mPlanType.equalsIgnoreCase("Assure-2")) {
                    jsonObject.put("plan_name", sendQuoteModel.getProductFamilyId());
                    jsonObject.put("product_name", sendQuoteModel.mPlanType);
                    jsonObject.put("member", sendQuoteModel.getNumberOfMembers());
                    jsonObject.put("children", "0");
                    jsonObject.put("numberOfAdult", "0");
                    jsonObject.put("age_band", sendQuoteModel.getAgeGroupOfEldestMember());
                    jsonObject.put("sumInsured", sendQuoteModel.getSumInsured());
                    jsonObject.put("addons", sendQuoteModel.getAddOns());
                    jsonObject.put("cover_type", "INDIVIDUAL");
                    jsonObject.put("tenure", sendQuoteModel.getTenure());
                    jsonObject.put("source", "FAVEO-WAPP");
                    jsonObject.put("agentId", sendQuoteModel.getAgentId());
                    jsonObject.put("productId", sendQuoteModel.getProductId());
                    jsonObject.put("premiumAmt", sendQuoteModel.getPremiumAmt());
                } else if (sendQuoteModel.mPlanType.equalsIgnoreCase("Enhance") || sendQuoteModel.mPlanType.equalsIgnoreCase("Enhance Anywhere")) {
                    jsonObject.put("plan_name", sendQuoteModel.getProductFamilyId());
                    jsonObject.put("product_name", sendQuoteModel.mPlanType);
                    jsonObject.put("member", sendQuoteModel.getNumberOfMembers());
                    jsonObject.put("age_band", sendQuoteModel.getAgeGroupOfEldestMember());
                    jsonObject.put("cover_type", sendQuoteModel.getCoverTypeCd());
                    jsonObject.put("sumInsured", sendQuoteModel.getSumInsured());
                    jsonObject.put("tenure", sendQuoteModel.getTenure());
                    jsonObject.put("addons", sendQuoteModel.getAddOns());
                    jsonObject.put("children", sendQuoteModel.getNumberOfChildren());
                    jsonObject.put("deductible", sendQuoteModel.mDeductible);
                    jsonObject.put("source", "FAVEO-WAPP");
                    jsonObject.put("agentId", sendQuoteModel.getAgentId());
                    jsonObject.put("productId", sendQuoteModel.getProductId());
                    // Adults are members minus children, so 3 members with 1 child gives 2.0; an
                    // empty children count throws here, whereas buildPolicyJson would send it as
                    // "0".
                    jsonObject.put("numberOfAdult", Double.parseDouble(sendQuoteModel.getNumberOfMembers()) - Double.parseDouble(sendQuoteModel.getNumberOfChildren()));
                    jsonObject.put("premiumAmt", sendQuoteModel.getPremiumAmt());
                } else if (sendQuoteModel.mPlanType.equalsIgnoreCase("Joy Today") || sendQuoteModel.mPlanType.equalsIgnoreCase("Joy Tomorrow")) {
                    jsonObject.put("plan_name", sendQuoteModel.getProductFamilyId());
                    jsonObject.put("product_name", sendQuoteModel.mPlanType);
                    // Spaces are removed from the age band, so "18 - 35" becomes "18-35"; Travel
                    // does the same.
                    jsonObject.put("age_band", sendQuoteModel.getAgeGroupOfEldestMember().replaceAll(" ", ""));
                    jsonObject.put("cover_type", sendQuoteModel.getCoverTypeCd());
                    jsonObject.put("sumInsured", sendQuoteModel.getSumInsured());
                    jsonObject.put("addons","NO");
                    jsonObject.put("children", sendQuoteModel.getNumberOfChildren());
                    jsonObject.put("member", sendQuoteModel.getNumberOfMembers());
                    jsonObject.put("tenure", sendQuoteModel.getTenure());
                    jsonObject.put("source", "FAVEO-WAPP");
                    jsonObject.put("agentId", sendQuoteModel.getAgentId());
                    jsonObject.put("productId", sendQuoteModel.getProductId());
                    jsonObject.put("numberOfAdult", Double.parseDouble(sendQuoteModel.getNumberOfMembers()) - Double.parseDouble(sendQuoteModel.getNumberOfChildren()));
                    jsonObject.put("premiumAmt", sendQuoteModel.getPremiumAmt());

                } else if (sendQuoteModel.mPlanType.equalsIgnoreCase("Secure") || sendQuoteModel.mPlanType.equalsIgnoreCase("Secure 5")) {
                    jsonObject.put("plan_name", sendQuoteModel.getProductFamilyId());
                    jsonObject.put("product_name", sendQuoteModel.mPlanType);
                    jsonObject.put("age_band", sendQuoteModel.getAgeGroupOfEldestMember());
                    // Secure plans are single-person: cover type, adult count and children are
                    // fixed, and several other fields are sent as a single space.
                    jsonObject.put("cover_type", "INDIVIDUAL");
                    jsonObject.put("sumInsured", sendQuoteModel.getSumInsured());
                    jsonObject.put("tenure", sendQuoteModel.getTenure());
                    jsonObject.put("addons", sendQuoteModel.getAddOns());
                    jsonObject.put("loan_amount", sendQuoteModel.mLoanAmount);
                    jsonObject.put("numberOfAdult", "1");
                    jsonObject.put("loansanctionedamt", " ");
                    jsonObject.put("deductible", " ");
                    jsonObject.put("occupation", " ");
                    jsonObject.put("annualIncome", " ");
                    jsonObject.put("children", "0");
                    jsonObject.put("member", sendQuoteModel.getNumberOfMembers());
                    jsonObject.put("numberOfAdult", "1");
                    jsonObject.put("source", "FAVEO-WAPP");
                    jsonObject.put("agentId", sendQuoteModel.getAgentId());
                    jsonObject.put("productId", sendQuoteModel.getProductId());
                    jsonObject.put("premiumAmt", sendQuoteModel.getPremiumAmt());
                } else if (sendQuoteModel.mPlanType.equalsIgnoreCase("Travel")) {
                    jsonObject.put("plan_name", sendQuoteModel.getProductFamilyId());
                    jsonObject.put("product_name", sendQuoteModel.mPlanType);
                    jsonObject.put("age_band", sendQuoteModel.getAgeGroupOfEldestMember().replaceAll(" ", ""));
                    jsonObject.put("sumInsured", sendQuoteModel.getSumInsured());
                    jsonObject.put("travellingTo", sendQuoteModel.getTravellingTo());
                    jsonObject.put("startDate", sendQuoteModel.getTravelStartDate());
                    jsonObject.put("endDate", sendQuoteModel.getTravelEndDate());
                    jsonObject.put("noofTravellers", sendQuoteModel.getNumberOfMembers());
                    jsonObject.put("ageOfTraveller", sendQuoteModel.mAgeOfEldestMember);
                    jsonObject.put("cover_type", "INDIVIDUAL");
                    jsonObject.put("numberOfAdult", Double.parseDouble(sendQuoteModel.getNumberOfAdult()));
                    jsonObject.put("children", sendQuoteModel.getNumberOfChildren());
                    jsonObject.put("member", sendQuoteModel.getNumberOfMembers());
                    jsonObject.put("anyPED", sendQuoteModel.mPED);
                    jsonObject.put("tenure", sendQuoteModel.getTenure());
                    jsonObject.put("source", "FAVEO-WAPP");
                    jsonObject.put("agentId", sendQuoteModel.getAgentId());
                    jsonObject.put("productId", sendQuoteModel.getProductId());
                    jsonObject.put("premiumAmt", sendQuoteModel.getPremiumAmt());
                    jsonObject.put("tripTypeCd", sendQuoteModel.getTripType());
                } else if (sendQuoteModel.mPlanType.equalsIgnoreCase("Student Explore")) {

                    Calendar calendar = Calendar.getInstance();

                    // Dates are built as d/M/yyyy with no zero padding; Calendar.MONTH counts from
                    // 0, hence the +1.
                    String startDate = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + (String.valueOf(calendar.get(Calendar.MONTH) + 1)) + "/" + String.valueOf(calendar.get(Calendar.YEAR));
                    // Policy ends after the tenure, given in days
                    calendar.add(Calendar.DATE, Integer.parseInt(sendQuoteModel.getTenure()));
                    // The calendar has already moved forward by the tenure, and add rolls over
                    // month and year ends, so a 30-day tenure taken late in a month ends in the
                    // next month; a non-numeric tenure throws NumberFormatException before any
                    // field is put.
                    String endDate = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + (String.valueOf(calendar.get(Calendar.MONTH) + 1)) + "/" + String.valueOf(calendar.get(Calendar.YEAR));
                    jsonObject.put("addons", sendQuoteModel.getAddOns());
                    jsonObject.put("plan_name", sendQuoteModel.getProductFamilyId());
                    jsonObject.put("product_name", sendQuoteModel.mPlanType);
                    jsonObject.put("age_band", sendQuoteModel.getAgeGroupOfEldestMember());
                    // The age band also fills ageOfTraveller here, where Travel uses
                    // mAgeOfEldestMember.
                    jsonObject.put("ageOfTraveller", sendQuoteModel.getAgeGroupOfEldestMember());
                    jsonObject.put("cover_type", "INDIVIDUAL");
                    jsonObject.put("sumInsured", sendQuoteModel.getSumInsured());
                    jsonObject.put("tenure", sendQuoteModel.getTenure());
                    jsonObject.put("travelGeographyCd", sendQuoteModel.getTravellingTo());
                    // Student Explore always sends one traveller, one adult and no children,
                    // whatever the model holds.
                    jsonObject.put("noofTravellers", "1");
                    jsonObject.put("anyPED", sendQuoteModel.mPED);
                    jsonObject.put("numberOfAdult", "1");
                    jsonObject.put("children", "0");
                    jsonObject.put("member", "1");
                    jsonObject.put("numberOfAdult", "1");
                    jsonObject.put("source", "FAVEO-WAPP");
                    jsonObject.put("agentId", sendQuoteModel.getAgentId());
                    jsonObject.put("productId", sendQuoteModel.getProductId());
                    jsonObject.put("premiumAmt", sendQuoteModel.getPremiumAmt());
                    jsonObject.put("maxTripPeriod", " ");
                    jsonObject.put("policyCommencementDt", startDate);
                    jsonObject.put("policyMaturityDt", endDate);
                    jsonObject.put("slider", " ");

                }


            } catch (JSONException e) {
            }
        }
        return jsonObject.toString();

    }

    /**
     * Not cancelable, so only the request callbacks close it and the user cannot back out while
     * waiting; the indeterminate mode shows a spinner with no progress value.
     */
    public static void showProgressDialog(Context context) {
        // Each call replaces the static reference without closing a dialog that is already
        // showing.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(null);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

}
