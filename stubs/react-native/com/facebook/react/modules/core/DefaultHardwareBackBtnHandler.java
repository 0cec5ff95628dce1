/*
 * Stand-in for React Native: com.facebook.react.modules.core.DefaultHardwareBackBtnHandler.
 * React Native is an engine (a JavaScript runtime and renderer); its native libraries cannot
 * load in this app's host and the JavaScript bundle is not part of this project, so this plain
 * Java class keeps only the members the app's code calls.
 */
package com.facebook.react.modules.core;

/** What the host does with a back press that JavaScript does not take. */
public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
