/*
 * Validates a phone number and either opens the system dialer with it prefilled or shows a toast
 * saying why it could not.
 */
package com.valnodor.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pelvarel.utils.ToastUtils;
import com.valnodor.R;

public class PhoneDialer {

    public static void dialNumber(Context _context, String number) {

        TelephonyManager telephonyManager = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
        String errorMsg = "";
        // Checks run in order and the first failure picks the message: empty, then a length
        // outside 7 to 12 characters, then a device with no phone radio.
        if (TextUtils.isEmpty(number))
            errorMsg = _context.getString(R.string.rm_contact_not_found);
        else if ((number.length() < 7) || (number.length() > 12))
            errorMsg = _context.getString(R.string.rm_contact_invalid);
        else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            try {
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + number));
                _context.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.show(_context, _context.getString(R.string.device_not_support_call));
            }
            // Returns so the shared toast below is skipped after launching, or after the catch has
            // shown its own toast.
            return;
        } else {
            errorMsg = _context.getString(R.string.device_not_support_call);
        }

        ToastUtils.show(_context, errorMsg);
    }

}
