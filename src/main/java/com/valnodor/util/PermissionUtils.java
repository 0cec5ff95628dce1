package com.valnodor.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionUtils {

    /**
     * Checks if all given permissions are granted and requests them
     * otherwise.
     *
     * @return true if all permissions are already granted, false if a
     * permission request is pending
     */
    public static boolean requestMissingPermissions(String[] mPermissions, Activity activity, int permRequestCode) {
        // Only permissions not yet granted are requested. The result arrives in the activity's
        // onRequestPermissionsResult, tagged with permRequestCode. An empty array requests nothing
        // and returns true.
        List<String> missingPermissions = new ArrayList<String>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missingPermissions
                    .toArray(new String[missingPermissions.size()]), permRequestCode);
            return false;
        }

        return true;
    }


    /**
     * Runtime permission requests exist from API 23 (M) onward.
     */
    public static boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
