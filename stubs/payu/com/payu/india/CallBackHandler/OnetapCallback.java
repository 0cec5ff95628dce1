/*
 * Stand-in for the PayU SDK's com.payu.india.CallBackHandler.OnetapCallback (PayU is a payment
 * service; its SDK is not part of this build): holds the app's one-click listener.
 */
package com.payu.india.CallBackHandler;

import com.payu.india.Interfaces.OneClickPaymentListener;

public class OnetapCallback {

    private static OneClickPaymentListener oneTapCallback;

    private OnetapCallback() {
    }

    public static void setOneTapCallback(OneClickPaymentListener listener) {
        oneTapCallback = listener;
    }
}
