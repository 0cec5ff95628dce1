/*
 * Single-method callback that passes two strings, named trackingId and endorsementCode.
 */
package com.valnodor.listener;

public interface StringPairListener {
    public void onStringPair(String trackingId, String endorsementCode);
}
