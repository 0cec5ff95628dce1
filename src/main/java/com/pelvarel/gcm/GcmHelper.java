/*
 * Checks whether Google Play services is available and reads a cached registration id from private
 * preferences named gcm_extra. A stored id counts only while the saved appVersion matches the
 * installed version code, so after an app update getRegistrationId returns an empty string.
 */
package com.pelvarel.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class GcmHelper {

    /**
     * Returns true only on SUCCESS. For a user-recoverable error it also shows Play's fix dialog
     * with request code 9000, which needs context to be an Activity or the cast throws.
     */
    public static boolean checkPlayServices(Context context) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity) context, 9000)
                        .show();
            }
            return false;
        }
        return true;
    }

    private static int getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, so this checked exception is rethrown
            // unchecked.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private static SharedPreferences getGcmPreferences(Context context) {
        return context.getSharedPreferences("gcm_extra", Context.MODE_PRIVATE);
    }

    // Returns the stored registration id, or "" if none is stored or the app version changed.
    public static String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGcmPreferences(context);
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.isEmpty()) {
            return "";
        }
        // A missing version falls back to Integer.MIN_VALUE, so it mismatches any ordinary version
        // code and the method returns empty.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        int currentVersion = getAppVersionCode(context);
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }
}
