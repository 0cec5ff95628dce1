/*
 * Reports connectivity from the system ConnectivityManager and reads the device's ANDROID_ID
 * setting.
 */
package com.pelvarel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class NetworkUtils {

	public static boolean isNetworkConnected(Context mContext) {
		NetworkInfo netInfo = getActiveNetworkInfo(mContext);
		// Returns false both when no ConnectivityManager is available and when there is no active
		// network.
		return netInfo != null && netInfo.isConnected();

	}
	
	public static NetworkInfo getActiveNetworkInfo(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return null;
		}
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo;
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
}
