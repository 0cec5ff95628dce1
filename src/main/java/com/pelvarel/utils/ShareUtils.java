package com.pelvarel.utils;

/**
 * Utilities related to sharing content via apps from device
 * 
 */
public class ShareUtils {

	/**
	 * Distinguishes the two SMS outcomes: the message was sent, or it was delivered.
	 */
	public enum SmsEvent {SMS_SENT, SMS_DELIVERED};

}
