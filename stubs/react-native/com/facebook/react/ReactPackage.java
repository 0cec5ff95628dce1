/*
 * Stand-in for React Native: com.facebook.react.ReactPackage.
 * React Native is an engine (a JavaScript runtime and renderer); its native libraries cannot
 * load in this app's host and the JavaScript bundle is not part of this project, so this plain
 * Java class keeps only the members the app's code calls.
 */
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

/** A set of native modules and view managers offered to JavaScript. */
public interface ReactPackage {

    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);

    List<ViewManager> createViewManagers(ReactApplicationContext reactContext);
}
