/*
 * Shows a plan's exclusions, passed in the arguments as a parcelable list under "arrayList", in a
 * list with a header label and an empty-state view. The inflated view is kept and reused across
 * onCreateView calls, so initViews runs only once per fragment instance.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.R;
import com.valnodor.adapter.PlanExclusionAdapter;
import com.valnodor.model.PlanExclusionModel;

import java.util.List;

public class ExcludeFragment extends BaseFragment {

    private View rootView;

    private List<PlanExclusionModel> planExclusions;
    private ListView listView;

    private void initViews() {
        planExclusions = getArguments().getParcelableArrayList("arrayList");
        listView=rootView.findViewById(R.id.listView);
        View layout=rootView.findViewById(R.id.planHeader);
        TextView label=layout.findViewById(R.id.label);

        label.setText(getActivity().getResources().getString(R.string.exclusions));
        PlanExclusionAdapter featureInclusionAdapter=new PlanExclusionAdapter(getActivity(),planExclusions);
        listView.setAdapter(featureInclusionAdapter);
        View emptyView=rootView.findViewById(R.id.empty);
        // The empty view is shown in place of the list when the adapter has no rows.
        listView.setEmptyView(emptyView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_planfeature, container, false);
            initViews();
        } else {
            // A view can have only one parent, so the kept view is detached from its previous
            // container before it is returned again.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ViewManager mgr = (ViewManager) parent;
                mgr.removeView(rootView);
            }
        }
        return rootView;
    }
}
