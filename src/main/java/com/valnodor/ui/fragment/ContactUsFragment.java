/*
 * Shows the contact-us layout and sets the toolbar title. The inflated view is built once and
 * reused on later calls to `onCreateView`.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;

import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.util.MenuEnum;

public class ContactUsFragment extends MenuCheckBaseFragment {
	private View rootView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((MainActivity)activity).setToolbarTitle(MenuEnum.CONTACTUS.getValue(), false);
		if(rootView == null){

			// Inflate the layout for this fragment
			rootView = inflater.inflate(R.layout.fragment_contact_us, container, false);

		}else{

			// Reuse the existing view: detach it from its old parent
			ViewParent parent = rootView.getParent();
			// A cached view may still be attached to its previous parent. It has to be detached
			// before the framework can attach it again.
			if(parent instanceof ViewManager){
				ViewManager manager = (ViewManager) parent;
				manager.removeView(rootView);
			}

		}

		return rootView;
	}

}
