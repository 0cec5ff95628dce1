/*
 * Single-method callback that reports a single boolean flag value to its listener.
 */
package com.valnodor.listener;

public interface FlagListener {
    public void onFlag(boolean flag);
}
