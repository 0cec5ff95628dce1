/*
 * Handles taps on three footer icons inside the given view: feedback, hospital and call-RM. The
 * constructor registers itself as the click listener for all three, and onClick routes by view id.
 * Feedback and calling need the "isLogined" preference flag; without it, a toast is shown and
 * LoginActivity starts with "isFromFooter" set to true. Fragment changes go through the hosting
 * MainActivity.
 */
package com.valnodor.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.ui.activity.LoginActivity;
import com.valnodor.ui.fragment.FeedbackFragment;
import com.valnodor.ui.fragment.HospitalFragment;
import com.valnodor.util.PhoneDialer;
import storage.PrefsHelper;

public class RmContactClickListener implements View.OnClickListener {

    private Context context;
    private PrefsHelper prefs;
    private String rmContactNo;

    public RmContactClickListener(Context context, View view, String rmContactNo) {
        this.context = context;
        this.prefs = new PrefsHelper(context, context.getString(R.string.app_name));
        // The dialed number is read once from preferences under "rm_contact_no", so it is the
        // value stored at construction time, or empty when unset.
        this.rmContactNo = prefs.getString("rm_contact_no", "");

        view.findViewById(R.id.imgFeedback).setOnClickListener(this);
        view.findViewById(R.id.imgHospital).setOnClickListener(this);
        view.findViewById(R.id.imgCallRm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgFeedback:
                if (prefs.getBoolean("isLogined", false)) {
                    ((MainActivity) context).replaceFragment(new FeedbackFragment(),
                            null, true);
                    return;
                }
                ToastUtils.show(context, "You need to login first.");
                Intent intentFb = new Intent(context, LoginActivity.class);
                intentFb.putExtra("isFromFooter", true);
                context.startActivity(intentFb);
                break;

            // Opens the hospital screen with no login check; the context must be a MainActivity or
            // the cast throws ClassCastException.
            case R.id.imgHospital:
                ((MainActivity) context).replaceFragment(new HospitalFragment(), null, true);
                break;

            case R.id.imgCallRm:
                if (prefs.getBoolean("isLogined", false)) {
                    // Returns early so the login fallback below runs only for logged-out users.
                    PhoneDialer.dialNumber(context, rmContactNo);
                    return;
                }
                ToastUtils.show(context, "You need to login first.");
                Intent intentRm = new Intent(context, LoginActivity.class);
                intentRm.putExtra("isFromFooter", true);
                context.startActivity(intentRm);
                break;
        }
    }
}
