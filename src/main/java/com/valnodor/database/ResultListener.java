/*
 * Declares one callback method that takes an int and a boolean.
 */
package com.valnodor.database;

public interface ResultListener
{
    void onResult(int n, boolean b);
}
