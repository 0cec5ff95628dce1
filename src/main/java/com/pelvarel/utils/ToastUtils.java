/*
 * Shows messages through one shared Toast, merging messages that arrive within a second of each
 * other into multi-line text.
 */
package com.pelvarel.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    /**
     * The message last shown via a Toast.
     */
    private static String lastMessage;

    private static long lastShownTime = 0;

    private static Toast toast;

    public static void show(Context ctx, String toastMsg) {
        showWithReset(ctx, toastMsg, false);
    }

    /**
     * A false reset clears lastShownTime, so the new message replaces the old one; only true keeps
     * the merge window, and show always passes false.
     */
    public static void showWithReset(Context ctx, String toastMsg, boolean reset) {
        if (!reset) {
            lastShownTime = 0;
        }
        showWithDuration(ctx, toastMsg, Toast.LENGTH_LONG);
    }

    public static void showWithDuration(Context ctx, String toastMsg, int duration) {
        if (toastMsg != null && toastMsg.trim().length() != 0) {
            // Any duration other than the two Toast constants becomes LENGTH_LONG.
            if ((duration != Toast.LENGTH_LONG) && (duration != Toast.LENGTH_SHORT)) {
                duration = Toast.LENGTH_LONG;
            }

            if (toast == null) {
                toast = Toast.makeText(ctx.getApplicationContext(), toastMsg, duration);
                // Position is set only when the Toast is first created, with yOffset in dp scaled
                // by density: 40 at density 2 gives 80 pixels.
                if (yOffset > 0) {
                    int scale = (int) (ctx.getResources().getDisplayMetrics().density * yOffset);
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, scale);
                }
            }
            toast.setDuration(duration);

            if (lastShownTime == 0 || System.currentTimeMillis() - lastShownTime >= 1000) {
                lastMessage = toastMsg;
            } else {
                // This is a substring check: "B" after "A" gives "A\nB", but text already
                // contained in the message is not appended again.
                if (lastMessage.contains(toastMsg)) {
                    // don't set message. But set duration etc.
                } else {
                    lastMessage = lastMessage + "\n" + toastMsg;
                }
            }
            lastShownTime = System.currentTimeMillis();

            toast.setText(lastMessage);
            toast.show();
        }
    }

    private static int yOffset; // in DIP

}
