/*
 * Stand-in for React Native: com.facebook.react.bridge.Callback.
 * React Native is an engine (a JavaScript runtime and renderer); its native libraries cannot
 * load in this app's host and the JavaScript bundle is not part of this project, so this plain
 * Java class keeps only the members the app's code calls.
 */
package com.facebook.react.bridge;

/** A JavaScript function handed to a native method. */
public interface Callback {

    void invoke(Object... args);
}
