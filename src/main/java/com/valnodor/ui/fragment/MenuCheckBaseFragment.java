package com.valnodor.ui.fragment;

/**
 * Base of the menu-root screens that are not ValnodorMainMenuFragment subclasses themselves
 * (ContactUsFragment, CommisionStatusFragment). It is the same thing under another name: the
 * drawer is enabled on each resume and disabled when the view is destroyed.
 */
public class MenuCheckBaseFragment extends ValnodorMainMenuFragment {
}
