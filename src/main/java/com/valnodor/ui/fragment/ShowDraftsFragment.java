package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.ListView;

import com.pelvarel.ga.AnalyticsHelper;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.adapter.DraftsAdapter;
import com.valnodor.database.DocumentStore;
import com.valnodor.util.MenuEnum;

import app.ui.base.BaseActivity;

/**
 * Lists the proposals the agent saved as drafts (table_drafts, by agent id); a side menu entry,
 * also opened after a draft is saved. A row reopens the proposal review screen through
 * DraftsAdapter. The list is read again on every resume, so a draft removed after payment
 * disappears.
 */
public class ShowDraftsFragment extends ValnodorMainMenuFragment {

    private View rootView;
    private ListView draftList;
    private DraftsAdapter draftsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle(MenuEnum.DRAFTS.getValue(), false);
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Drafts");
            rootView = inflater.inflate(R.layout.screen_drafts, container, false);
            draftList = (ListView) rootView.findViewById(R.id.lvDrafts);
            draftList.setEmptyView(rootView.findViewById(R.id.txvNoDrafts));
            draftsAdapter = new DraftsAdapter(activity);
            draftList.setAdapter(draftsAdapter);
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDrafts();
    }

    private void loadDrafts() {
        draftsAdapter.setDrafts(new DocumentStore(activity).findByAgentId(getUserId()));
        draftsAdapter.notifyDataSetChanged();
    }
}
