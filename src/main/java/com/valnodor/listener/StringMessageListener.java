/*
 * Single-method callback that receives one string message from its caller at a time.
 */
package com.valnodor.listener;

public interface StringMessageListener {
    public void onMessage(String message);
}
