/*
 * Single-method callback that receives one piece of text as a string value.
 */
package com.valnodor.listener;

public interface TextListener {
    public void onText(String text);
}
