/*
 * Shows a claim's cash note strings in a list, with a placeholder view when there are no notes;
 * the strings come from the cashNote entry of the fragment arguments, and the view is inflated
 * only once.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.ListView;

import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.R;
import com.valnodor.adapter.ClaimDetailAdapter;

import app.ui.base.BaseActivity;

import java.util.ArrayList;

public class ClaimCashNoteFragmentTab extends BaseFragment {
    private View cashNoteView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments must already be set, because the bundle is used without a null check. Later
        // calls skip this block and reuse the view after detaching it from its old parent.
        if (cashNoteView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Claim_Detail_CashNote");
            cashNoteView = inflater.inflate(R.layout.fragment_casenote, container, false);
            Bundle bundle = getArguments();
            ArrayList<String> cashNoteList = bundle.getStringArrayList("cashNote");
            ListView listView = (ListView) cashNoteView.findViewById(R.id.listView);
            // The list view shows this placeholder in its own place whenever its adapter reports
            // no items.
            listView.setEmptyView(cashNoteView.findViewById(R.id.emptyFaq));

            listView.setAdapter(new ClaimDetailAdapter(activity, cashNoteList));

        } else {
            ViewParent parent = cashNoteView.getParent();
            if (parent instanceof ViewManager)
                ((ViewManager) parent).removeView(cashNoteView);
        }
        return cashNoteView;
    }
}
