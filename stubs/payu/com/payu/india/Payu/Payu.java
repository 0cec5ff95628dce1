/*
 * Stand-in for the PayU SDK's com.payu.india.Payu.Payu (PayU is a payment service; its SDK is not
 * part of this build): the SDK's holder of the context it works in.
 */
package com.payu.india.Payu;

import android.content.Context;

public class Payu {

    private static Payu instance;

    private final Context context;

    private Payu(Context context) {
        this.context = context;
    }

    public static Payu setInstance(Context context) {
        instance = new Payu(context);
        return instance;
    }

    public static Payu getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
