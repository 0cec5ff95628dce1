/*
 * Stand-in for React Native: com.facebook.react.ReactRootView.
 * React Native is an engine (a JavaScript runtime and renderer); its native libraries cannot
 * load in this app's host and the JavaScript bundle is not part of this project, so this plain
 * Java class keeps only the members the app's code calls.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The view a React screen is drawn into. Here no JavaScript can draw it, so starting a React
 * application records the module and shows a text saying that its bundle is missing.
 */
public class ReactRootView extends FrameLayout {

    private ReactInstanceManager reactInstanceManager;
    private String jsModuleName;
    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
            Bundle initialProperties) {
        this.reactInstanceManager = reactInstanceManager;
        this.jsModuleName = moduleName;
        this.appProperties = initialProperties;
        reactInstanceManager.createReactContextInBackground();
        removeAllViews();
        TextView message = new TextView(getContext());
        message.setGravity(Gravity.CENTER);
        message.setText("The React screen " + moduleName
                + " needs its JavaScript bundle, which is not part of this app.");
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void unmountReactApplication() {
        removeAllViews();
        reactInstanceManager = null;
        jsModuleName = null;
        appProperties = null;
    }

    public String getJSModuleName() {
        return jsModuleName;
    }

    public Bundle getAppProperties() {
        return appProperties;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }
}
