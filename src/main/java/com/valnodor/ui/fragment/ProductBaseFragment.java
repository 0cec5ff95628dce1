/*
 * Base fragment that calls MainActivity.updateDrawerState(true) when resumed and
 * updateDrawerState(false) when its view is destroyed, before each superclass callback.
 */
package com.valnodor.ui.fragment;

import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainActivity;

public class ProductBaseFragment extends BaseFragment {

	@Override
	public void onDestroyView() {
		((MainActivity) activity).updateDrawerState(false);
		super.onDestroyView();
	}
	
	@Override
	public void onResume() {
		((MainActivity) activity).updateDrawerState(true);
		super.onResume();
	}
	
}
