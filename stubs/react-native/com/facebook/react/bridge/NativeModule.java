/*
 * Stand-in for React Native: com.facebook.react.bridge.NativeModule.
 * React Native is an engine (a JavaScript runtime and renderer); its native libraries cannot
 * load in this app's host and the JavaScript bundle is not part of this project, so this plain
 * Java class keeps only the members the app's code calls.
 */
package com.facebook.react.bridge;

/** A Java module that JavaScript reaches under getName(). */
public interface NativeModule {

    String getName();
}
