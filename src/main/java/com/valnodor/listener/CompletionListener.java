/*
 * Single-method callback that signals completion without passing any value.
 */
package com.valnodor.listener;

public interface CompletionListener {
    public void onCompleted();
}
