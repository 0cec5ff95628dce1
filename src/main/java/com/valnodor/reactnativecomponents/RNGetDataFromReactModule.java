/*
 * Exposes a native module to JavaScript under the name getName returns. Its single bridge method
 * passes a string to the current activity, which finishes with it.
 */
package com.valnodor.reactnativecomponents;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.valnodor.ui.activity.ReactGenericNavigationActivity;

public class RNGetDataFromReactModule extends ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;

    public RNGetDataFromReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this string, so renaming it breaks every script-side
        // call.
        return "PassportOCRLinking";
    }

    /**
     * The current activity is cast to ReactGenericNavigationActivity. The string is then passed
     * unchanged to finishWithOcrData.
     */
    @ReactMethod
    public void addEvent(String ocrMrzData) {
        ((ReactGenericNavigationActivity)getCurrentActivity()).finishWithOcrData(ocrMrzData);
    }
}
