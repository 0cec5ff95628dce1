/*
 * Hosts a React Native screen inside a fragment. onCreate builds a ReactInstanceManager that loads
 * the bundled JavaScript asset with developer support off, then starts the Valnodor module in a
 * ReactRootView, which onCreateView returns as the fragment's view. onDestroy unmounts that view
 * and then destroys the manager, so each fragment instance owns one manager for its whole life.
 */
package com.valnodor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.pelvarel.ui.fragment.BaseFragment;
import com.valnodor.MainApplication;

public class RNLinkFragment extends MenuCheckBaseFragment {

    private ReactRootView rootView;
    private ReactInstanceManager reactInstanceManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = new ReactRootView(getActivity());
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder();
        // The manager gets the current activity and is marked RESUMED at build time, even though
        // onCreate runs before the fragment itself resumes.
        builder.setApplication(MainApplication.getInstance())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackage(new MainReactPackage())
                .setUseDeveloperSupport(false)
                .setCurrentActivity(getActivity())
                .setInitialLifecycleState(LifecycleState.RESUMED);
        reactInstanceManager = builder.build();

        // Runs the module registered as "Valnodor" with no initial props.
        rootView.startReactApplication(reactInstanceManager, "Valnodor", null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView.unmountReactApplication();
        reactInstanceManager.destroy();
    }

}
