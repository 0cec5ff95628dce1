package com.valnodor.ui.fragment;

import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainActivity;

/**
 * Base of menu-root screens that can also be opened from another screen (ContactUsFragment,
 * CommisionStatusFragment, which BusinessSummaryFragment opens for its Due/Paid rows; the
 * commission report, hospitals, feedback and agent tools, which the footer and the commission
 * screen open on top of a screen). Opened from the side menu, the screen turns the menu on while
 * it is shown, like ValnodorMainMenuFragment; a screen on top of another (on the back stack) or
 * one that calls setMenuChecked(false) keeps the menu off (the toolbar offers back instead). The
 * menu is turned off when the view is destroyed.
 */
public class MenuCheckBaseFragment extends BaseFragment {

    private boolean menuChecked = true;

    public void setMenuChecked(boolean menuChecked) {
        this.menuChecked = menuChecked;
    }

    @Override
    public void onDestroyView() {
        ((MainActivity) activity).setDrawerEnabled(false);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        ((MainActivity) activity).setDrawerEnabled(menuChecked && getParentFragmentManager().getBackStackEntryCount() == 0);
        super.onResume();
    }
}
