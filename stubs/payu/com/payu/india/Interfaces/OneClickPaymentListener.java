/*
 * Stand-in for the PayU SDK's com.payu.india.Interfaces.OneClickPaymentListener (PayU is a payment
 * service; its SDK is not part of this build): how the app keeps saved-card (one-click) hashes.
 */
package com.payu.india.Interfaces;

import java.util.HashMap;

public interface OneClickPaymentListener {

    HashMap<String, String> getAllOneClickHash(String userCredentials);

    void getOneClickHash(String cardToken, String merchantHash, String userCredentials);

    void saveOneClickHash(String cardToken, String merchantHash);

    void deleteOneClickHash(String cardToken, String userCredentials);
}
