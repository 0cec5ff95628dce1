/*
 * Single-method callback that delivers one NotificationDetail object to the implementing class.
 */
package com.valnodor.listener;

import com.valnodor.model.NotificationDetail;

public interface NotificationDetailListener {
    public void onNotificationDetail(NotificationDetail notificationDetail);
}
