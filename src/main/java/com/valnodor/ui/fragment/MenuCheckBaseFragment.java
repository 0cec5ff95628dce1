package com.valnodor.ui.fragment;

import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainActivity;

/**
 * Base of menu-root screens that can also be opened from another screen (ContactUsFragment,
 * CommisionStatusFragment, which BusinessSummaryFragment opens for its Due/Paid rows). Opened from
 * the side menu, the screen turns the menu on while it is shown, like ValnodorMainMenuFragment;
 * a screen that calls setMenuChecked(false) was opened from another screen and keeps the menu off
 * (the toolbar offers back instead). The menu is turned off when the view is destroyed.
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
        ((MainActivity) activity).setDrawerEnabled(menuChecked);
        super.onResume();
    }
}
