/*
 * Single-method callback that passes an int index paired with one string value.
 */
package com.valnodor.listener;

public interface IndexedValueListener {
    public void onIndexedValue(int index, String value);
}
