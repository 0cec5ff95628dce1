/*
 * Stand-in for React Native: com.facebook.react.uimanager.IllegalViewOperationException.
 * React Native is an engine (a JavaScript runtime and renderer); its native libraries cannot
 * load in this app's host and the JavaScript bundle is not part of this project, so this plain
 * Java class keeps only the members the app's code calls.
 */
package com.facebook.react.uimanager;

/** Thrown when a view operation cannot be done. */
public class IllegalViewOperationException extends RuntimeException {

    public IllegalViewOperationException(String msg) {
        super(msg);
    }
}
