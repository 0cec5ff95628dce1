/*
 * Serves as the landing screen, with links to products, quotations, login, the agent sign-up page
 * and several social profile pages. The toolbar is set one of two ways on every view creation,
 * depending on the stored "isLogined" flag. The layout is inflated once and reused, so listeners
 * and screen tracking are set up only the first time. The back icon is hidden while this screen is
 * resumed and restored when its view is destroyed. A result for request code 565 stores a question
 * list for one member in a map.
 */
package com.valnodor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.ImageView;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.healthlifeplan.PMLIQuestionDialogModel;
import com.valnodor.ui.activity.LoginWithMultipleIdActivity;

import storage.PrefsHelper;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    /**
     * Keyed by member id; a later result for the same member replaces the earlier list.
     */
    private HashMap<Integer,ArrayList<PMLIQuestionDialogModel>> questionDataMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PrefsHelper prefsHelper=null;
        prefsHelper = new PrefsHelper(activity, getString(R.string.app_name));
        // The flag is read again each time the view is created, so a change to it shows up in the
        // toolbar when this screen returns.
        if(prefsHelper.getBoolean("isLogined", false))
        {
            ((MainActivity) activity).setToolbarTitle("", false);
        }
        else{
            ((MainActivity) activity).updateToolbar("", false, false);
        }
        // The first creation inflates and wires the views and records the "Home" screen view.
        // Later creations only detach the kept view from its old parent so it can be attached
        // again.
        if (rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_home, null);
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Home");
            rootView.findViewById(R.id.viewProduct).setOnClickListener(this);
            rootView.findViewById(R.id.viewLogin).setOnClickListener(this);
            rootView.findViewById(R.id.getQuote).setOnClickListener(this);
            rootView.findViewById(R.id.mBecomeAgent).setOnClickListener(this);

            ImageView facebook= rootView.findViewById(R.id.fb);
            facebook.setOnClickListener(this);

            ImageView googlePlus= rootView.findViewById(R.id.g_plus);
            googlePlus.setOnClickListener(this);

            ImageView linkedIn= rootView.findViewById(R.id.linkedIn);
            linkedIn.setOnClickListener(this);

            ImageView youtube= rootView.findViewById(R.id.youtube);
            youtube.setOnClickListener(this);

            ImageView twitter= rootView.findViewById(R.id.twitter);
            twitter.setOnClickListener(this);

        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }
    @Override
    public void onDestroyView() {
        ((MainActivity) activity).setToolbarBackIcon(true);
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        ((MainActivity) activity).setToolbarBackIcon(false);
        super.onResume();
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Products and quotations replace this fragment inside MainActivity with no arguments,
            // and each records a "UI" click event with its label.
            case R.id.viewProduct:
                Bundle bundle = new Bundle();
                bundle.putInt("comingFrom", 1);
                ((MainActivity) getActivity()).replaceFragment(new ProductFragment(), null, true);
                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "View our Products");
                break;
            case R.id.getQuote:
                ((MainActivity) getActivity()).replaceFragment(new QuotationCalPremiumFragment(), null, true);
                AnalyticsHelper.sendErrorEvent((BaseActivity) activity, "UI", "Click", "Quotation");
                break;
            // Login runs as a separate activity instead of a fragment replacement.
            case R.id.viewLogin:
                intent=new Intent(activity,LoginWithMultipleIdActivity.class);
                startActivity(intent);
                break;
            // The agent sign-up link and each social icon hand a fixed web address to whatever app
            // handles ACTION_VIEW.
            case R.id.mBecomeAgent:
                intent=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.company.example/company-agent.html"));
                startActivity(intent);
                break;
            case R.id.fb:
                intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplecompany/"));
                startActivity(intent);
                break;
            case R.id.g_plus:
                intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplecompany/"));
                startActivity(intent);
                break;
            case R.id.linkedIn:
                intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/example-company"));
                startActivity(intent);
                break;
            case R.id.youtube:
                intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/ExampleCompany"));
                startActivity(intent);
                break;
            case R.id.twitter:
                intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplecompany"));
                startActivity(intent);
                break;


        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 565 is handled. Its extras supply the member
        // id and that member's question list, which are filed in questionDataMap. Other request
        // codes and cancelled results are ignored.
        if (requestCode == 565 && resultCode == Activity.RESULT_OK) {
                Bundle res = data.getExtras();
                int memberId=res.getInt("member_id");
                ArrayList<PMLIQuestionDialogModel> pmliQuestionList = res.
                        getParcelableArrayList("question_data");
            Log.d("onActivityResult", "member_id --> "+memberId);
                questionDataMap.put(memberId,pmliQuestionList);

        }
    }

}
