/*
 * Stand-in for React Native: com.facebook.soloader.SoLoader.
 * React Native is an engine (a JavaScript runtime and renderer); its native libraries cannot
 * load in this app's host and the JavaScript bundle is not part of this project, so this plain
 * Java class keeps only the members the app's code calls.
 */
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {

    private SoLoader() {
    }

    /** There are no native libraries to load here, so this does nothing. */
    public static void init(Context context, boolean nativeExopackage) {
    }
}
