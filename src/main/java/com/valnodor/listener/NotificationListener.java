/*
 * Single-method callback that delivers one Notification object to the implementing class.
 */
package com.valnodor.listener;

import com.valnodor.model.Notification;

public interface NotificationListener {
    public void onNotification(Notification notification);
}
