/*
 * Enables the MainActivity navigation drawer whenever this fragment resumes and disables it again
 * when its view is destroyed.
 */
package com.valnodor.ui.fragment;

import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainActivity;

public class ValnodorMainMenuFragment extends BaseFragment {
    @Override
    public void onDestroyView() {
        ((MainActivity)activity).setDrawerEnabled(false);
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        ((MainActivity)activity).setDrawerEnabled(true);
        super.onResume();
    }
}
