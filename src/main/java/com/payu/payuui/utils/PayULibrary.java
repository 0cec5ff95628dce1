/*
 * Stores one app-wide AppInterface in a public static field; registerApp overwrites it, and it is
 * null until first called.
 */
package com.payu.payuui.utils;

public class PayULibrary {

    public static AppInterface mAppInterface;

    public interface AppInterface{

        int checkBuildType();

    }

    public static void registerApp(AppInterface appInterface){
        mAppInterface = appInterface;
    }

}
