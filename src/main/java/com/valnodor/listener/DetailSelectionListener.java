/*
 * Single-method callback that hands over one selected NotificationDetail instance.
 */
package com.valnodor.listener;

import com.valnodor.model.NotificationDetail;

public interface DetailSelectionListener {
    public void onDetailSelected(NotificationDetail notificationDetail);
}
