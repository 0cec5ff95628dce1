/*
 * Native module that lets JavaScript send back presses to the current activity and read or write
 * that activity's access token, refresh token and tutorial flag. Each method looks up the current
 * activity at call time. Every method except backToNative casts it to
 * ReactGenericNavigationActivity, which holds those values, and the module keeps no state of its
 * own beyond the context. The token getters report through callbacks, while getShowTutorial
 * returns its value synchronously.
 */
package com.valnodor;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.valnodor.ui.activity.ReactGenericNavigationActivity;

public class RNBackPressModule extends ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;

    public RNBackPressModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName()
    {
        // JavaScript reaches these methods as NativeModules.RNLinkingVC.
        return "RNLinkingVC";
    }

    @ReactMethod
    public void backToNative() {
        // Forwards a back press from JavaScript to the current activity, on its UI thread.
        final Activity activity = getCurrentActivity();
        activity.runOnUiThread(activity::onBackPressed);
    }

    /**
     * This and every later method require the current activity to be a
     * ReactGenericNavigationActivity; any other activity makes the cast throw.
     */
    @ReactMethod
    public void setAccessToken(String msg) {
        Log.d("SET AUTH Token", "setAcessToken from backPressModule");
        ((ReactGenericNavigationActivity)getCurrentActivity()).setAuthToken(msg);
    }

    @ReactMethod
    public void getAccessToken(Callback SUCCESS, Callback ERROR) {
        // React Native callbacks can fire only once, so at most one of SUCCESS or ERROR is
        // invoked. Only an IllegalViewOperationException is routed to ERROR.
        try {
            String token = ((ReactGenericNavigationActivity) getCurrentActivity()).getAuthToken();
            Log.d("GET AUTH Token", "getAcessToken from backPressModule");
            SUCCESS.invoke(token);
        }catch(IllegalViewOperationException e){
            ERROR.invoke(e.getMessage());
        }
    }

    @ReactMethod
    public void setRefreshToken(String msg) {
        Log.d("SET REFRESH Token", "setREFRESHToken from backPressModule");
        ((ReactGenericNavigationActivity)getCurrentActivity()).setRefreshToken(msg);
    }

    @ReactMethod
    public void getRefreshToken(Callback SUCCESS, Callback ERROR) {
        try {
            // Follows the same pattern as getAccessToken but reads the refresh token instead.
            String token = ((ReactGenericNavigationActivity) getCurrentActivity()).getRefreshToken();
            Log.d("GET REFRESH Token", "getRefreshToken from backPressModule");
            SUCCESS.invoke(token);
        }catch(IllegalViewOperationException e){
            ERROR.invoke(e.getMessage());
        }
    }

    /**
     * Because this is blocking and synchronous, JavaScript waits on its own thread for this
     * boolean instead of receiving a callback or promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean getShowTutorial(){
        return ((ReactGenericNavigationActivity) getCurrentActivity()).getShowTutorial();
    }

    @ReactMethod
    public void setShowTutorial(boolean value) {
        ((ReactGenericNavigationActivity) getCurrentActivity()).setShowTutorial(value);
    }
}
